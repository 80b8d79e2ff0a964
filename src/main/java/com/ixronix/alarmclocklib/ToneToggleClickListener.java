/*
 * Same toggle for ToneListAdapter rows: the tag's tone index either stops the current preview or
 * starts a new one, then the rows are redrawn.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class ToneToggleClickListener implements View.OnClickListener {
			
	final ToneListAdapter adapter;

	ToneToggleClickListener(ToneListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int tapped = (Integer) v.getTag();
		
		if (adapter.selectedPosition == tapped) {
			adapter.selectedPosition = -1;
			adapter.stopPlayback();
		}
		
		else {
			adapter.selectedPosition = tapped;
			adapter.playSong(tapped);
		}
			
		adapter.notifyDataSetChanged();
	}
}
