/*
 * Starts the purchase of one locked tone. position is the list row, so one is subtracted to skip
 * the leading group row before the tone's bookmark is looked up.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class PreviewSongClickListener implements View.OnClickListener {
			
	final ToneListAdapter adapter;
	final int position;
	

	PreviewSongClickListener(ToneListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		AppContext.alarmNotifier.purchaseFeature(adapter.activity, adapter.toneLibrary.getType(), adapter.toneLibrary.getListItemBookmark(position - 1), new PreviewSongCallback(this));
		
		
	}
}
