/*
 * Runnable that finishes the new-alarm activity, reached through the given animation listener's
 * parent click listener.
 */
package com.ixronix.alarmclocklib;

class FinishActivityRunnable implements Runnable {
    final NewAlarmAnimationListener animationListener;

    FinishActivityRunnable(NewAlarmAnimationListener listener) {
        animationListener = listener;
    }

    @Override
    public void run() {
        animationListener.parent.activity.finish();
    }
}
