/*
 * Runs one fade-in step, moving the service's base volume from fadeVolume toward targetVolume and
 * applying it, times the duck factor, to the player.
 */
package com.ixronix.alarmclocklib;

class VolumeRampTask implements Runnable {
    
    final FadeInTimerTask fadeTask;
    
    VolumeRampTask(FadeInTimerTask task) {
        fadeTask = task;
    }

    @Override
    public void run() {
        fadeTask.audioService.fadeStep++;
        // Step 25 passes 25/50 = 0.5 to logVolume.
        fadeTask.audioService.baseVolume = fadeTask.audioService.logVolume(fadeTask.audioService.fadeStep / 50.0f) * 
                (fadeTask.audioService.targetVolume - fadeTask.audioService.fadeVolume) + fadeTask.audioService.fadeVolume;
        
        // Near the target, snap to it and cancel the fade timer.
        if (fadeTask.audioService.baseVolume > fadeTask.audioService.targetVolume * 0.99f) {
            fadeTask.audioService.baseVolume = fadeTask.audioService.targetVolume;
            fadeTask.audioService.fadeTask.cancel();
        }
        
        if (fadeTask.audioService.player != null) {
            fadeTask.audioService.player.setVolume(fadeTask.audioService.baseVolume * fadeTask.audioService.duckFactor);
        }
    }
}
