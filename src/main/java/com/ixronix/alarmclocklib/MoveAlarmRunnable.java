/*
 * Prepares the adapter for a move of its row's alarm: it clears the saved expanded alarm number
 * and sets the pending action, animation state and positions before redrawing.
 */
package com.ixronix.alarmclocklib;

class MoveAlarmRunnable implements Runnable{
	final MoveAlarmClickListener parentListener;
	MoveAlarmRunnable(MoveAlarmClickListener parent){
		parentListener=parent;
	}
@Override
public void run() {
          //flag pending move and flag this row to expand existing settings/delete buttons
      AppContext.store.generalSettings.saveString(GeneralSettingKey.alarmNumExpanded.ordinal(), "-1");
      AppLog.log(">alarm "+parentListener.row.alarmIndex+" moved");
      parentListener.owner.pendingAction=ItemDragMode.move;
      parentListener.owner.animState=AnimationState.expandButtons;
      parentListener.owner.selectedPosition=parentListener.row.position;
      // A copy sets -1 here, but a move keeps the row's own position as expanded.
      parentListener.owner.expandedPosition=parentListener.row.position;
      parentListener.owner.notifyDataSetChanged();
}
}
