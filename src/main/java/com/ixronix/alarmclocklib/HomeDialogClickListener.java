package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/**
 * Dialog button handler that only refreshes the home screen's alarm list; the cast requires the
 * activity to be an ActivityHome.
 */
class HomeDialogClickListener implements DialogInterface.OnClickListener {
	
	final SkipMenuItemClickListener owner;
	
	HomeDialogClickListener(final SkipMenuItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        ((ActivityHome)owner.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
	}

}
