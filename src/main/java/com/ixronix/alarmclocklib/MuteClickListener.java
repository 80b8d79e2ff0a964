/*
 * Toggles the mute setting from the alarm list. Turning mute off saves it at once, shows a toast,
 * refreshes the status icon of the AdapterAlarms service when one is returned, and redraws.
 * Turning it on first asks for confirmation: MuteOnConfirmListener saves on, and
 * MuteCancelListener leaves things as they were.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class MuteClickListener implements View.OnClickListener{
	final AlarmListAdapter owner;
	MuteClickListener(AlarmListAdapter parent){
		owner=parent;
	}
	@Override
	public void onClick(View mView) {
		// The stored index is mapped through OnOffState.values(), so it must be a valid ordinal of
		// that enum.
		if (OnOffState.values()[AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal())]==OnOffState.on){
			AppLog.logWithTime("Mute turned on",-1L);
			AppContext.store.generalSettings.saveIndex(GeneralSettingKey.muteOn.ordinal(), OnOffState.off.ordinal());
		    AppContext.showToast(owner.host.getActivity(),owner.host.getActivity().getString(StringResources2.mute_off), false,true);  //show on screen
			// The audio service may not be running, so refresh only when getServiceFor returns one.
			if (AppContext.scheduler.getServiceFor("AdapterAlarms") != null) AppContext.scheduler.getServiceFor("AdapterAlarms").refreshStatusIcon(); 			 							
			// Redraws so the rows reflect the new mute state.
			owner.notifyDataSetChanged();
		}else{
			AppLog.logWithTime("Mute turned off",-1L);
			AlertDialog dialog = new AlertDialog.Builder(owner.host.getActivity()).create();
			dialog.setTitle(owner.host.getActivity().getString(StringResources2.mute_title));
			dialog.setMessage(owner.host.getActivity().getString(StringResources2.mute_prompt));
			dialog.setButton(DialogInterface.BUTTON_POSITIVE,owner.host.getActivity().getString(android.R.string.ok),new MuteOnConfirmListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE,owner.host.getActivity().getString(android.R.string.cancel),new MuteCancelListener(this));
			dialog.show();
		}
	}
}
