/*
 * Reacts to tone preview playback for ToneListAdapter. On error, stop or completion it clears the
 * playing mark and redraws the rows, so the stop icon turns back to play; errors are also logged.
 */
package com.ixronix.alarmclocklib;

class PreviewPlaybackListener implements PlaybackCallback {

	final ToneListAdapter adapter;

	PreviewPlaybackListener(ToneListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onPrepared() {
	}
	
	@Override
	public void onError(String error) {
		adapter.selectedPosition = -1;
		adapter.notifyDataSetChanged();
		AppLog.log("audiopicker error: file not found");
	}
	
	@Override
	public void onStopped() {
		adapter.selectedPosition = -1;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCompletion() {
		adapter.selectedPosition = -1;
		adapter.notifyDataSetChanged();
	}


}
