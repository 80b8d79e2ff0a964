/*
 * Reacts to preview playback for ToneSelectListAdapter. On error, stop or completion it clears
 * selectedPosition and redraws, so the playing tone's stop icon turns back to play; errors are
 * also logged.
 */
package com.ixronix.alarmclocklib;

class ToneSelectPlaybackListener implements PlaybackCallback {

	final ToneSelectListAdapter adapter;

	ToneSelectPlaybackListener(ToneSelectListAdapter adapter) {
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
