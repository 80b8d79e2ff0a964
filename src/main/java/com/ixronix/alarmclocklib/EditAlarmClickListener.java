/*
 * Opens ActivitySettingsAlarm for the tapped row after logging and counting the edit.
 */
package com.ixronix.alarmclocklib;

import android.content.Intent;
import android.view.View;

class EditAlarmClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	final AlarmViewHolder row;
	EditAlarmClickListener(AlarmListAdapter parent,AlarmViewHolder rowParam){
		owner=parent;
		row=rowParam;
	}
   @Override
	public void onClick(View view) {
	   AppLog.log(">alarm "+row.alarmIndex+" settings edited");
       AppContext.stats.incrementCounter(CounterKey.alarmSetSettingsCount);        	   
	   Intent settingsIntent=new Intent(owner.host.getActivity(), ActivitySettingsAlarm.class);
       // MAPPED_NUM carries the row's alarmIndex rather than its list position, so the settings
       // screen receives the alarm's own index.
       settingsIntent.putExtra("MAPPED_NUM",row.alarmIndex);
       owner.host.getActivity().startActivity(settingsIntent);
	}    
}
