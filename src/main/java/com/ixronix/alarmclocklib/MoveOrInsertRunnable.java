/*
 * Applies a pending move or copy once the button panel has shrunk, then reloads the adapter from
 * getAlarmTimes. In any other animation state it does nothing.
 */
package com.ixronix.alarmclocklib;

class MoveOrInsertRunnable implements Runnable{
	final AlarmListAdapter owner;
	MoveOrInsertRunnable(AlarmListAdapter parent){
		owner=parent;
	}
@Override
public void run() {
        if (owner.animState==AnimationState.shrinkButtons){
        	//expand the list again
        	owner.animState=AnimationState.expandNewAlarm;       	
        	if (owner.pendingAction==ItemDragMode.move){
        		// An alarm from above the drop slot goes to newAlarmPosition, which then drops by
        		// one. From 1 with slot 3, it moves to 3 and the field becomes 2; from 5 with slot
        		// 2, it goes to 3.
        		if (owner.selectedPosition<owner.newAlarmPosition+1){
        			AppContext.moveAlarm(owner.selectedPosition, owner.newAlarmPosition, owner.host.getActivity());
        			owner.newAlarmPosition--;
                    AppLog.log("move alarm from"+owner.selectedPosition+" to "+(owner.newAlarmPosition+1));
        		} else{
        			AppContext.moveAlarm(owner.selectedPosition, owner.newAlarmPosition+1, owner.host.getActivity());
                    AppLog.log("move alarm from"+owner.selectedPosition+" to "+(owner.newAlarmPosition));
        		}
        	} else {
        		// Any action other than move calls addAlarm with selectedPosition and
        		// newAlarmPosition+1.
        		AppContext.addAlarm(owner.selectedPosition,owner.newAlarmPosition+1,owner.host.getActivity());
        	}    
        	//reload the list
        	owner.clear();
        	owner.addAll(AlarmListFragment.getAlarmTimes());
        	owner.notifyDataSetChanged();
        }
	}
}
