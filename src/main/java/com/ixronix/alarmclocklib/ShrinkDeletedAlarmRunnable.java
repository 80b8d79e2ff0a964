/*
 * Performs the delete flagged by DeleteAlarmClickListener by removing the alarm at
 * expandedPosition and reloading the list.
 */
package com.ixronix.alarmclocklib;

class ShrinkDeletedAlarmRunnable implements Runnable{
	final AlarmListAdapter owner;
	ShrinkDeletedAlarmRunnable(AlarmListAdapter parent){
		owner=parent;
	}
	@Override
	public void run() {
        // If animState changed after the flag was set, the run is skipped and nothing is removed.
        if (owner.animState==AnimationState.shrinkOldAlarm){
        	//do the actual delete
        	owner.pendingAction=ItemDragMode.none;
        	owner.animState=AnimationState.none;
        	AppContext.store.generalSettings.saveString(GeneralSettingKey.alarmNumExpanded.ordinal(), "-1");
        	AppContext.removeAlarm(owner.expandedPosition);
        	//reload the list
        	owner.clear();
        	owner.addAll(AlarmListFragment.getAlarmTimes());
        	owner.notifyDataSetChanged();
        }
	}
}
