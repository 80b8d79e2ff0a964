/*
 * Cancels the ServiceAudio's vibrator and logs it; when the vibrator is null, the run does
 * nothing.
 */
package com.ixronix.alarmclocklib;

class VibratorStopTask implements Runnable {
    final ServiceAudio service;

    VibratorStopTask(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.vibrator != null) {
            service.vibrator.cancel();
            AppLog.logDebug("    (vibrator turned off)");
        }
    }
}
