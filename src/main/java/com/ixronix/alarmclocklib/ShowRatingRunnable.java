/*
 * Builds a rating prompt for the alarms screen and shows it. The given toast is cancelled only
 * when both the toast and the prompt exist.
 */
package com.ixronix.alarmclocklib;

import android.widget.Toast;

class ShowRatingRunnable implements Runnable{
	final AlarmListAdapter owner;
	final Toast toast;
	ShowRatingRunnable(AlarmListAdapter parent,Toast toastParam){
		owner=parent;
		toast=toastParam;
	}
@Override
public void run() {
	HelpFragment rateDialog=AppContext.stats.createAd(owner.host.getActivity(),AdType.askForRating,ScreenKind.fragmentAlarms);
	if ((toast!=null)&&(rateDialog!=null)) toast.cancel();
	AppContext.stats.showAd(owner.host.getActivity(),rateDialog);
}
}
