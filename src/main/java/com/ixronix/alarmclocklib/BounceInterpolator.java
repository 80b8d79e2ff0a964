/*
 * Shapes animation progress into a downward swing and then a small upward bounce.
 */
package com.ixronix.alarmclocklib;

import android.view.animation.Interpolator;

class BounceInterpolator implements Interpolator {
    final AlarmListAdapter owner;

    public BounceInterpolator(AlarmListAdapter owner) { this.owner=owner; }

    @Override
    public float getInterpolation(float paramFloat) {
        // Input 0.4 gives -1; above 0.8 the output rises to 0.2 at 0.9 and returns to 0 at 1.
        if(paramFloat < 0.8f) {
            return (float) -Math.sin(Math.PI * paramFloat / 0.8f);
        } else {
            return (float) Math.sin(Math.PI * paramFloat / 0.2f ) * 0.2f;
        }
    }
}
