/*
 * Opens the picker screen for the tapped row's alarm index, then calls ActivityHome.markTransition
 * after starting the activity.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class OpenAlarmClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	final AlarmViewHolder row;
	OpenAlarmClickListener(AlarmListAdapter parent,AlarmViewHolder rowParam){
		owner=parent;
		row=rowParam;
	}
@Override
public void onClick(View view){
   owner.host.getActivity().startActivity(AppContext.createPickerIntent(owner.host.getActivity(), row.alarmIndex));
   ActivityHome.markTransition();
}
}
