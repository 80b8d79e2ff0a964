/*
 * Handles the OK button of the too-many-alarms dialog by writing one log line.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

final class TooManyAlarmsClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppLog.log("User attempted to create too many alarms");
	}
}
