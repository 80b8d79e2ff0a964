/*
 * Closes the name picker on the keyboard's search or done action or an Enter press; the dismissal
 * leads to onStop, which reports the name.
 */
package com.ixronix.alarmclocklib;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NameEditorActionListener implements TextView.OnEditorActionListener {
	final NamePickerDialog dialog;

	NameEditorActionListener(NamePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// event is null for plain IME actions, so it is checked first, and Enter counts only on
		// key-down so the key-up does not act again.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
				|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			dialog.dismiss();
			return true;
		}
		return false;
	}
}
