package com.ixronix.alarmclocklib;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread and only posts work to the service handler, so the volume changes
 * happen on the handler's thread.
 */
class FadeInTimerTask extends TimerTask {
    
    final ServiceAudio audioService;
    
    FadeInTimerTask(ServiceAudio audioService) {
        super();
        
        this.audioService = audioService;
    }

    /** Replaces any pending volume step and posts a new one to the service's handler */
    @Override
    public void run() {
        // Removing the previous step first keeps at most one volume step queued when the handler
        // falls behind.
        if (audioService.pendingTask != null) {
            audioService.handler.removeCallbacks(audioService.pendingTask);
        }
        
        audioService.pendingTask = new VolumeRampTask(this);
        audioService.handler.post(audioService.pendingTask);
    }
}
