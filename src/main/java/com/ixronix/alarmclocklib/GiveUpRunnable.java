/*
 * Disables ServiceAudio's current alarm with its state at the current time and calls
 * startRingingAlarm(false) on the scheduler. It then releases the wake lock and the screen wake
 * lock, in that order.
 */
package com.ixronix.alarmclocklib;

/**
 * Ends an alarm left ringing as a dismissal does.
 */
class GiveUpRunnable implements Runnable {
    final ServiceAudio service;

    GiveUpRunnable(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.currentAlarm.disable(service.currentAlarm.getAlarmState(System.currentTimeMillis()));
        AppContext.scheduler.startRingingAlarm(false);
        AppContext.releaseWakeLock();
        AppContext.releaseScreenWakeLock();
    }
}
