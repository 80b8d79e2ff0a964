/*
 * Starts an alarm copy by passing the tapped row and a CopyAlarmRunnable to the adapter's
 * toggleButtonPanel.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class CopyAlarmClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	final AlarmViewHolder row;
	CopyAlarmClickListener(AlarmListAdapter parent, AlarmViewHolder rowParam){
		owner=parent;
		row=rowParam;
	}
@Override
public void onClick(View view){
   owner.toggleButtonPanel(row,false,-1, true,new CopyAlarmRunnable(this));
}
}
