/*
 * Dialog button handler that performs no action of its own when clicked, though it keeps the
 * configuration activity.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final ActivityClockConfig activity;
	
	DismissDialogListener(ActivityClockConfig activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {

	}
}
