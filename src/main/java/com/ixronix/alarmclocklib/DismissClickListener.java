package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Confirm button handler: reports the chosen offset and plays the exit animation through
 * dismissWithAnimation.
 */
class DismissClickListener implements View.OnClickListener {
	final MinutePickerDialog dialog;

	DismissClickListener(MinutePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissWithAnimation();
	}
}
