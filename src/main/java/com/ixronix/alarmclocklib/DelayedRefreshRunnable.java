package com.ixronix.alarmclocklib;

class DelayedRefreshRunnable implements Runnable {
    final ActivityAlarmHelper helper;

    DelayedRefreshRunnable(ActivityAlarmHelper helper) { this.helper=helper; }

    @Override
    public void run() {
        // Each run fades disableClock in over 1000 ms.
        helper.disableClock.animateIn(1000L);
    }
}
