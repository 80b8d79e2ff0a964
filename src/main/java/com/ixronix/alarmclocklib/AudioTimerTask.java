/*
 * Runs on its java.util.Timer's thread and only asks the ServiceAudio to clear its pending tasks.
 */
package com.ixronix.alarmclocklib;

import java.util.TimerTask;

class AudioTimerTask extends TimerTask {
    final ServiceAudio service;

    AudioTimerTask(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.clearPendingTasks();
    }
}
