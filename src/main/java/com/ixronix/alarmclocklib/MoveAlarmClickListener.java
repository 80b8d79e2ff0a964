/*
 * Starts moving the tapped alarm through toggleButtonPanel when the first mapSettings value is
 * above 1; otherwise it shows an error dialog.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class MoveAlarmClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	final AlarmViewHolder row;
	MoveAlarmClickListener(AlarmListAdapter parent, AlarmViewHolder rowParam){
		owner=parent;
		row=rowParam;
	}
@Override
public void onClick(View view){
   // With a value of 0 or 1 the move is refused.
   if (AppContext.store.mapSettings.getInt(0)>1){ 
   	owner.toggleButtonPanel(row,false,-1, true,new MoveAlarmRunnable(this));
   } else { //cannot move the only alarm
	   AlertDialog adlg = new AlertDialog.Builder(owner.host.getActivity()).create(); 
	   adlg.setTitle(owner.host.getString(StringResources2.err_general));
	   adlg.setMessage(owner.host.getString(StringResources2.err_move_one));
       // The OK button's listener does nothing, because AlertDialog closes the dialog on a button
       // press by itself.
       adlg.setButton(DialogInterface.BUTTON_POSITIVE, owner.host.getString(android.R.string.ok),new MoveOneAlarmDialogListener(this));
	   adlg.show();
   }
}
}
