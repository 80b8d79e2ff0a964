/*
 * Error listener for AudioMusic's fallback error tone; it only logs and returns false, so no
 * further tone is started.
 */
package com.ixronix.alarmclocklib;

import android.media.MediaPlayer;

class DefaultToneErrorListener implements MediaPlayer.OnErrorListener{
	final AudioMusic owner;
	DefaultToneErrorListener(AudioMusic owner) {
		this.owner = owner;
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		AppLog.log("ERROR: DEFAULT TONE FAILED TOO!!!");
		return false;
	}
}
