/*
 * Click handler that does nothing; it is set on a locked row's purchase panel to consume taps.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class ToneRowNoOpClickListener implements View.OnClickListener {
			
	final ToneListAdapter adapter;

	ToneRowNoOpClickListener(ToneListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
	}
}
