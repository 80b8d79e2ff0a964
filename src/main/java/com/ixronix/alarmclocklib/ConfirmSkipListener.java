package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class ConfirmSkipListener implements DialogInterface.OnClickListener
{
    final SkipMenuItemClickListener menuListener;

    ConfirmSkipListener(SkipMenuItemClickListener menuListener)
    {
	this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
	// nextAlarmIndex is read when OK is clicked, not when the menu opened. Rescheduling runs
	// before the list refresh, so the list shows the new schedule.
	AppLog.log(">AlarmS #" + ActiveAlarm.nextAlarmIndex + " skipped");
	Alarm alarm = AlarmController.scheduler.getAlarm(ActiveAlarm.nextAlarmIndex);
	// Disable the alarm until just after its next occurrence
	alarm.disableAt(alarm.getNextAlarmTime(alarm.atLeastDisabledTime(System.currentTimeMillis()), true, false) + 1);
	AlarmController.scheduler.reschedule(-1);
	((ActivityHome)menuListener.clickListener.clockFragment.r()).alarmsAdapterNotifyDataSetChanged();
	AlarmController.showToast(menuListener.clickListener.clockFragment.r(), menuListener.clickListener.clockFragment.r().getString(StringIds.clock_skipped), false, true);
    }
}
