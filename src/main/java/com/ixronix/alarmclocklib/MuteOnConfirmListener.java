/*
 * Confirms the mute prompt: saves mute as on, redraws the list, shows a toast, and refreshes the
 * AdapterAlarms service's status icon when getServiceFor returns one.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class MuteOnConfirmListener implements DialogInterface.OnClickListener{
	final MuteClickListener parentListener;
	MuteOnConfirmListener(MuteClickListener parent){
		parentListener=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppContext.store.generalSettings.saveIndex(GeneralSettingKey.muteOn.ordinal(), OnOffState.on.ordinal());
		// Saving before notify lets the rebuilt rows read the new value.
		parentListener.owner.notifyDataSetChanged();
		AppContext.showToast(parentListener.owner.host.getActivity(),parentListener.owner.host.getActivity().getString(StringResources2.mute_on), false,true);  //show on screen
		if (AppContext.scheduler.getServiceFor("AdapterAlarms") != null) AppContext.scheduler.getServiceFor("AdapterAlarms").refreshStatusIcon(); 	
	}
}
