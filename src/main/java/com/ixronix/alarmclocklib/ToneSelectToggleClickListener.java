/*
 * Toggles the preview for a tapped play icon whose tag holds the tone index. Tapping the playing
 * tone stops it, tapping any other tone starts that tone, and the list is then redrawn.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class ToneSelectToggleClickListener implements View.OnClickListener {
			
	final ToneSelectListAdapter adapter;

	ToneSelectToggleClickListener(ToneSelectListAdapter adapter) {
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
