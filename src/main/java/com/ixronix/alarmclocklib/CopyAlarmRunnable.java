/*
 * Marks the adapter for a copy of its row's alarm: it clears the saved expanded alarm number,
 * counts the copy, and then sets the pending action, animation state and positions.
 */
package com.ixronix.alarmclocklib;

class CopyAlarmRunnable implements Runnable{
	final CopyAlarmClickListener parentListener;
	CopyAlarmRunnable(CopyAlarmClickListener parent){
		parentListener=parent;
	}
@Override
public void run() {
          	//flag pending copy and flag this row to expand existing settings/delete buttons
   AppContext.store.generalSettings.saveString(GeneralSettingKey.alarmNumExpanded.ordinal(), "-1");
   AppLog.log(">alarm "+parentListener.row.alarmIndex+" copied");
   AppContext.stats.incrementCounter(CounterKey.alarmCopyCount);
   parentListener.owner.pendingAction=ItemDragMode.copy;
   parentListener.owner.animState=AnimationState.expandButtons;
   parentListener.owner.selectedPosition=parentListener.row.position;
   parentListener.owner.expandedPosition=-1;
   // Runs last so the redrawn rows see all the new flags.
   parentListener.owner.notifyDataSetChanged();
}
}
