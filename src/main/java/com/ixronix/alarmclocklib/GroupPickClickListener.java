/*
 * Shows a cancelable single-choice dialog of the stored group names with the current group
 * pre-checked. AlarmGroupDialogListener handles a choice and GroupPickCancelListener handles the
 * button.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;
import android.view.View;

class GroupPickClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	final int group;
	final AlarmViewHolder row;
	GroupPickClickListener(AlarmListAdapter parent,int groupParam,AlarmViewHolder rowParam){
		owner=parent;
		group=groupParam;
		row=rowParam;
	}
@Override
public void onClick(View view) {
	AlertDialog.Builder b = new AlertDialog.Builder(owner.host.getActivity());
	b.setTitle(owner.host.getString(StringResources2.s_group));
	// The positive slot carries the standard cancel label and cancels the dialog.
	b.setCancelable(true)
		.setSingleChoiceItems(AppContext.store.generalSettings.getGroupNames(), group, new AlarmGroupDialogListener(this))
		.setPositiveButton(android.R.string.cancel, new GroupPickCancelListener(this));
	AlertDialog ad = b.create();
	ad.show();
}
}
