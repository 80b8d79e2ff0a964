/*
 * Starts the frame animation set as the text view's background; the background must be an
 * AnimationDrawable or null.
 */
package com.ixronix.alarmclocklib;

import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

class StartBackgroundAnimationAltRunnable implements Runnable {
    final AlarmListAdapter owner;
    final TextView view;

    StartBackgroundAnimationAltRunnable(AlarmListAdapter owner, TextView view) { this.owner=owner; this.view=view; }

    @Override public void run() {
        AnimationDrawable ad=(AnimationDrawable) view.getBackground();
        // With no background there is nothing to start.
        if(ad!=null) {
            ad.start();
        }
    }
}
