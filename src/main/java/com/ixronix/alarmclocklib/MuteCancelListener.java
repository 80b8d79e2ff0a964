/*
 * Cancel handler for the mute prompt; it does nothing, so the mute setting stays off.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class MuteCancelListener implements DialogInterface.OnClickListener{
	final MuteClickListener parentListener;
	MuteCancelListener(MuteClickListener parent){
		parentListener=parent;
	}
@Override
public void onClick(DialogInterface dialog, int which) {
	//do nothing
}
}
