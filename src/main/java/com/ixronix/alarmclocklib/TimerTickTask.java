/*
 * Redraws the timer on each run and reposts itself every second until the remaining hours, minutes
 * and seconds are all zero.
 */
package com.ixronix.alarmclocklib;

class TimerTickTask implements Runnable {
    final ActivityTimer timerActivity;

    TimerTickTask(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public void run() {

        // The remaining time is read before the redraw and decides whether to repost.
        int[] r = timerActivity.getRemainingTime();

        timerActivity.updateDisplay(false, true);

        if (r[0] != 0 || r[1] != 0 || r[2] != 0) {
            timerActivity.tickHandler.postDelayed(this, 1000);
        }
    }
}
