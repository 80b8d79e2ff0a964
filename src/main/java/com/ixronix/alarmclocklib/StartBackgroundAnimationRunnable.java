/*
 * Starts the frame animation used as the text view's background, which must be an
 * AnimationDrawable or null.
 */
package com.ixronix.alarmclocklib;

import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

class StartBackgroundAnimationRunnable implements Runnable {
    final AlarmListAdapter owner;
    final TextView view;

    StartBackgroundAnimationRunnable(AlarmListAdapter owner, TextView view) { this.owner=owner; this.view=view; }

    @Override public void run() {
        AnimationDrawable ad=(AnimationDrawable) view.getBackground();
        // A missing background is skipped.
        if(ad!=null) {
            ad.start();
        }
    }
}
