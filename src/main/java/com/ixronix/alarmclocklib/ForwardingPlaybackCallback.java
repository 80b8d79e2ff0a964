/*
 * Passes each playback event on to the host MediaSource's callback.
 */
package com.ixronix.alarmclocklib;

class ForwardingPlaybackCallback implements PlaybackCallback {
	final MediaSource host;
	ForwardingPlaybackCallback(MediaSource mediaSource) {
		this.host = mediaSource;
	}
	@Override
	public void onPrepared() {
		host.callback.onPrepared();
	}
	@Override
	public void onError(String errorMessage) {
		host.callback.onError(errorMessage);
	}
	@Override
	public void onCompletion() {
		host.callback.onCompletion();
		// Completion also starts the next list item, wrapping to the first after the last.
		host.playNext();
	}
	@Override
	public void onStopped() {
		host.callback.onStopped();
	}
}
