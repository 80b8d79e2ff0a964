package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/**
 * OK only refreshes the alarms list; getActivity() must be an ActivityHome for the cast.
 */
class RemoveOffsetOkListener implements DialogInterface.OnClickListener
{
    final SkipMenuItemClickListener menuListener;

    RemoveOffsetOkListener(SkipMenuItemClickListener menuListener)
    {
	this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
	// Refresh the alarms list
	((ActivityHome)menuListener.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
    }
}
