/*
 * Flags the tapped row for deletion and redraws the list. ShrinkDeletedAlarmRunnable later removes
 * the alarm at expandedPosition while animState is still shrinkOldAlarm.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class DeleteAlarmClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	final AlarmViewHolder row;
	DeleteAlarmClickListener(AlarmListAdapter parent, AlarmViewHolder rowParam){
		owner=parent;
		row=rowParam;
	}
@Override
public void onClick(View view){
    //flag pending delete and shrink this row
	AppLog.log(">alarm "+row.alarmIndex+" deleted");
    owner.pendingAction=ItemDragMode.delete;
    owner.animState=AnimationState.shrinkOldAlarm;
    owner.expandedPosition=row.position;
    owner.notifyDataSetChanged();
}
}
