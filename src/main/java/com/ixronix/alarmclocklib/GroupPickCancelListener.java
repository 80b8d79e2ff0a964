/*
 * Handles the button labelled cancel in the group picker dialog by calling cancel on that dialog.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class GroupPickCancelListener implements DialogInterface.OnClickListener{
	final GroupPickClickListener parentListener;
	GroupPickCancelListener(GroupPickClickListener parent){
		parentListener=parent;
	}
@SuppressLint("NewApi")
@Override
public void onClick(DialogInterface dialog, int which) {
	dialog.cancel();		
}
}
