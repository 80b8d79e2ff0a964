/*
 * Listens for audio focus changes for an audio service and takes no action when focus changes.
 */
package com.ixronix.alarmclocklib;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    
    final ServiceAudio audioService;
    
    AudioFocusListener(ServiceAudio service) {
        audioService = service;
    }
    
    /** Audio focus changes are ignored */
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
