/*
 * Yes-button handler for the skip confirmation: it disables the next alarm until just after its
 * coming occurrence, reschedules, refreshes the alarm list on ActivityHome and shows a toast.
 */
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
	AppLog.log(">AlarmS #" + ActiveAlarm.nextAlarmIndex + " skipped");
	Alarm alarm = AppContext.scheduler.findAlarm(ActiveAlarm.nextAlarmIndex);
	// Disable the alarm until just after its next occurrence
	alarm.disableAt(alarm.getNextAlarmTime(alarm.atLeastDisabledTime(System.currentTimeMillis()), true, false) + 1);
	// Rescheduling comes after disableAt so the scheduler works with the new disabled time.
	AppContext.scheduler.schedule(-1);
	((ActivityHome)menuListener.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
	AppContext.showToast(menuListener.clickListener.clockFragment.getActivity(), menuListener.clickListener.clockFragment.getActivity().getString(StringResources2.clock_skipped), false, true);
    }
}
