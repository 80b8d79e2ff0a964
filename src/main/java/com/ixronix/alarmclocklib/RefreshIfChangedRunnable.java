/*
 * Cancels the adapter's expansion and redraws only when cancelExpansion returns true.
 */
package com.ixronix.alarmclocklib;

class RefreshIfChangedRunnable implements Runnable{
	final AlarmListAdapter owner;
	RefreshIfChangedRunnable(AlarmListAdapter parent){
		owner=parent;
	}
@Override
public void run() {
	if (owner.cancelExpansion()) owner.notifyDataSetChanged();
}
}
