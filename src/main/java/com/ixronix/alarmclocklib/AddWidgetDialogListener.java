/*
 * Starts the purchase of the widget product through the alarm notifier from the configuration
 * activity it holds, whichever dialog button was pressed.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class AddWidgetDialogListener implements DialogInterface.OnClickListener {
	
	final ActivityClockConfig activity;
	
	AddWidgetDialogListener(ActivityClockConfig activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		AppContext.alarmNotifier.purchase(
				activity, Product.widget, null);
	}
	
}
