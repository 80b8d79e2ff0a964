/*
 * Receives player events for one ServiceAudio and one PlayState stage. On prepare it restores the
 * saved position of a continued pre-alarm, on completion it clears that position, and on error it
 * shows a centred long toast. The stage is fixed at construction, so each stage needs its own
 * callback.
 */
package com.ixronix.alarmclocklib;

import android.view.Gravity;
import android.widget.Toast;

class AlarmPlaybackCallback implements PlaybackCallback {

    final ServiceAudio audioService;
    /**
     * Read only in onPrepared; any other stage makes onPrepared do nothing.
     */
    final PlayState stage;
    
    AlarmPlaybackCallback(ServiceAudio audioService, PlayState stage) {
        this.audioService = audioService;
        this.stage = stage;
    }
    
    @Override
    public void onStopped() {
        // nop
    }

    @Override
    public void onPrepared() {
        // Only when a pre-alarm is continued: playback resumes at the stored nextSeek, then the
        // index of the track playing is stored as nextIndex.
        if (stage == PlayState.continuePreAlarm) {
            audioService.player.setPosition(audioService.alarmRecord.getInt(ToneKey.nextSeek.ordinal()));
            AppLog.logDebug("    (set seek to:" + audioService.alarmRecord.getValue(ToneKey.nextSeek.ordinal()) + " for alarm " + audioService.alarmRecord.prefix);
            
            // Read after setPosition, so the stored index is the track at the restored position.
            audioService.alarmRecord.setNumber(ToneKey.nextIndex.ordinal(), audioService.player.getCurrentIndex());
        }
    }

    @Override
    public void onError(String s) {
        // The message text is fixed, so the error string s is not shown to the user.
        Toast audioError = Toast.makeText(audioService.getApplicationContext(), audioService.getApplicationContext().getString(StringResources2.err_audio_not_found),
                Toast.LENGTH_LONG);
        // Centred with no offset, so the message shows mid-screen instead of at the default bottom
        // spot.
        audioError.setGravity(Gravity.CENTER, 0, 0);
        audioError.show();
    }

    @Override
    public void onCompletion() {
        // alarmRecord may be null here. Resetting nextSeek to 0 makes a later continued pre-alarm
        // start from the beginning.
        if (audioService.alarmRecord != null) {
            audioService.alarmRecord.setNumber(ToneKey.nextSeek.ordinal(), 0);
        }
    }
}
