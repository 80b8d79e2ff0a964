package com.ixronix.alarmclocklib;

class DelayedRefreshRunnable implements Runnable {
    final ActivityAlarmHelper helper;

    DelayedRefreshRunnable(ActivityAlarmHelper helper) { this.helper=helper; }

    @Override
    public void run() {
        // Each run starts disableClock with a 1000 ms delay.
        helper.disableClock.startDelayed(1000L);
    }
}
