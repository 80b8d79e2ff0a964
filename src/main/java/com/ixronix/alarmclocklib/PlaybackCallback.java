/*
 * Playback events; ForwardingPlaybackCallback relays each to MediaSource's own callback.
 */
package com.ixronix.alarmclocklib;

interface PlaybackCallback {
	public void onPrepared();
	public void onError(String errorString);
	public void onCompletion();
	void onStopped();
}
