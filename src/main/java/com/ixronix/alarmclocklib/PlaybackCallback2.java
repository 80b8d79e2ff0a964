package com.ixronix.alarmclocklib;

import android.view.Gravity;
import android.widget.Toast;

class PlaybackCallback2 implements PlaybackCallback {

    final ServiceAudio audioService;
    final AlarmState2 stage;
    
    PlaybackCallback2(ServiceAudio audioService, AlarmState2 stage) {
        this.audioService = audioService;
        this.stage = stage;
    }
    
    @Override
    public void onPlaybackDone() {
        // nop
    }

    @Override
    public void onPreAlarmReady() {
        // Only when a pre-alarm is continued: playback resumes at the stored nextSeek, then the
        // position the player reports is stored as nextIndex.
        if (stage == AlarmState2.continuePreAlarm) {
            audioService.player.seekTo(audioService.alarmRecord.getValue(ToneKey.nextSeek.ordinal()));
            AppLog.logDebug("    (set seek to:" + audioService.alarmRecord.getValue(ToneKey.nextSeek.ordinal()) + " for alarm " + audioService.alarmRecord.alarmName);
            
            audioService.alarmRecord.setValue(ToneKey.nextIndex.ordinal(), audioService.player.getPosition());
        }
    }

    @Override
    public void onAudioError(String s) {
        // The message text is fixed, so the error string s is not shown to the user.
        Toast audioError = Toast.makeText(audioService.getApplicationContext(), audioService.getApplicationContext().getString(StringResources2.err_audio_not_found),
                Toast.LENGTH_LONG);
        audioError.setGravity(Gravity.CENTER, 0, 0);
        audioError.show();
    }

    @Override
    public void onTrackReset() {
        // alarmRecord may be null here. Resetting nextSeek to 0 makes a later continued pre-alarm
        // start from the beginning.
        if (audioService.alarmRecord != null) {
            audioService.alarmRecord.setValue(ToneKey.nextSeek.ordinal(), 0);
        }
    }
}
