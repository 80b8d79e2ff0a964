package com.ixronix.alarmclocklib;

/**
 * Refreshes the end-time text only while the timer is not running.
 */
class TimerCheckTask implements Runnable {
    final ActivityTimer timerActivity;

    TimerCheckTask(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public void run() {
        if (!timerActivity.isTimerOn()) {
            timerActivity.updateEndsAtText();
        }

        // Clearing every pending callback first leaves a single tick queued, posted 5 s later.
        timerActivity.refreshHandler.removeCallbacksAndMessages(null);
        timerActivity.refreshHandler.postDelayed(timerActivity.tickRunnable, 5000);

    }
}
