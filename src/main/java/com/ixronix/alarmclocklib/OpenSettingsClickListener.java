/*
 * Opens ActivitySettingsGeneral from the adapter's host activity when its view is tapped; no
 * extras are added to the intent.
 */
package com.ixronix.alarmclocklib;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	OpenSettingsClickListener(AlarmListAdapter parent){
		owner=parent;
	}	
@Override
public void onClick(View view) {Intent settingsIntent=new Intent(owner.host.getActivity(), ActivitySettingsGeneral.class);
owner.host.getActivity().startActivity(settingsIntent);
}
}
