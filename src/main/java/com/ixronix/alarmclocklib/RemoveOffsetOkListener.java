package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/**
 * OK removes the next alarm's temporary offset; getActivity() must be an ActivityHome for the cast.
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
	AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].saveString(AlarmSettingKey.tempOffset.ordinal(), "0");
	AppContext.scheduler.schedule(-1);
	// Refresh the alarms list
	((ActivityHome)menuListener.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
    }
}
