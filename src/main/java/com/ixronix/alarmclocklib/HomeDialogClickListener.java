package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/**
 * Dialog button handler that ends the next alarm's skip and refreshes the alarm list; the cast requires the
 * activity to be an ActivityHome.
 */
class HomeDialogClickListener implements DialogInterface.OnClickListener {
	
	final SkipMenuItemClickListener owner;
	
	HomeDialogClickListener(final SkipMenuItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppContext.scheduler.findAlarm(ActiveAlarm.nextAlarmIndex).disableAt(System.currentTimeMillis());
		AppContext.scheduler.schedule(-1);
        ((ActivityHome)owner.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
	}

}
