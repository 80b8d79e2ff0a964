/*
 * Runs an optional Runnable when a dialog is dismissed; a null one makes dismissal do nothing
 * extra.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

final class RunnableDismissListener implements DialogInterface.OnDismissListener {
	final Runnable callback;
	
	RunnableDismissListener(Runnable callback) {
		this.callback = callback;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (callback != null) callback.run();
	}
}
