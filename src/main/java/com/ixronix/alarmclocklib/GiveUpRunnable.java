package com.ixronix.alarmclocklib;

/**
 * Stops the service's audio through stopInternal when run; the string identifies this stop path.
 */
class GiveUpRunnable implements Runnable {
    final ServiceAudio service;

    GiveUpRunnable(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopInternal("ServiceAudio.playAlarm give up time");
    }
}
