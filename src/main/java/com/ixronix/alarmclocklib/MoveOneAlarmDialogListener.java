/*
 * OK handler for the single-alarm move error dialog; it takes no action beyond the dialog's own
 * closing.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class MoveOneAlarmDialogListener implements DialogInterface.OnClickListener{
	final MoveAlarmClickListener parentListener;
	MoveOneAlarmDialogListener(MoveAlarmClickListener parent){
		parentListener=parent;
	}
@Override
public void onClick(DialogInterface dialog, int which) {
	//nothing to do
}
}
