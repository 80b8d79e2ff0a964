/*
 * Dialog button handler tied to an adapter that performs no action when clicked.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener{
	final AlarmListAdapter owner;
	NoOpDialogListener(AlarmListAdapter parent){
		owner=parent;
	}
@Override
public void onClick(DialogInterface dialog, int which) {}
}
