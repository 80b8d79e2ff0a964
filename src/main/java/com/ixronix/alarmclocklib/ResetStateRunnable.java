/*
 * Clears the adapter's pending action and animation state to none, then redraws the list.
 */
package com.ixronix.alarmclocklib;

class ResetStateRunnable implements Runnable{
	final AlarmListAdapter owner;
	ResetStateRunnable(AlarmListAdapter parent){
		owner=parent;
	}
	@Override
	public void run() {
    	owner.pendingAction=ItemDragMode.none;
    	owner.animState=AnimationState.none;
    	owner.notifyDataSetChanged();
	}
	
}
