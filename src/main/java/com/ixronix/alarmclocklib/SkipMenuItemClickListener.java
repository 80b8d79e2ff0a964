/*
 * Handles the skip, pull-forward and push-back items of the clock's change menu for the alarm at
 * ActiveAlarm.nextAlarmIndex. It rebuilds that alarm's time on today's date from its stored hour,
 * minute and am/pm, and dismisses any open minute picker. It then asks for confirmation in an
 * AlertDialog wired to RemoveOffsetOkListener, ConfirmSkipListener, CancelSkipListener or
 * HomeDialogClickListener, or opens a MinutePickerDialog kept in ActivityHome.minutePicker. A
 * current offset blocks a skip, and a current skip blocks a move; each first offers to remove the
 * other.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SkipMenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
    final SkipButtonClickListener clickListener;

    SkipMenuItemClickListener(SkipButtonClickListener clickListener)
    {
	this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
	boolean handled = false;

	// A negative index means there is no next alarm; the click is reported as handled with nothing
	// done.
	if (ActiveAlarm.nextAlarmIndex >= 0)
	{
	    // Get the alarm that is being skipped, pushed back or pulled forward
	    int intervalHours = AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getInt(AlarmSettingKey.hour.ordinal());
	    final int intervalMins = AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getInt(AlarmSettingKey.minute.ordinal());
	    final AmPm amPm = AmPm.values()[AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getIndex(AlarmSettingKey.amPm.ordinal())];
	    // Starts from now and only the minute and hour are replaced, so the date stays today.
	    final Calendar possibleAlarmTime = Calendar.getInstance();
	    final int finalIntervalHours;
	    possibleAlarmTime.set(Calendar.MINUTE, intervalMins);
	    // 12-hour to 24-hour: 12 am becomes 0, 7 am stays 7, 12 pm stays 12 and 7 pm becomes 19.
	    if (amPm == AmPm.am)
	    {
		finalIntervalHours = intervalHours;
		if (intervalHours == 12)
		    possibleAlarmTime.set(Calendar.HOUR_OF_DAY, 0);
		else
		    possibleAlarmTime.set(Calendar.HOUR_OF_DAY, intervalHours);
	    }
	    else
	    {
		if (intervalHours == 12)
		    finalIntervalHours = intervalHours;
		else
		    finalIntervalHours = intervalHours + 12;

		possibleAlarmTime.set(Calendar.HOUR_OF_DAY, finalIntervalHours);
	    }

	    // Any picker already open is dismissed before a new dialog can be shown.
	    if (ActivityHome.minutePicker != null)
	    {
		AppContext.dismissSafely(ActivityHome.minutePicker);
	    }

	    // A negative offset means pulled forward and a positive one pushed back; each picker gets
	    // the offset's size only in its own direction, so -15 gives the pull-forward picker 15 and
	    // the push-back picker 0.
	    final int currentOffset = AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getInt(AlarmSettingKey.tempOffset.ordinal());
	    if (item.getItemId() == IdResources.action_skip)
	    {
		// With a temporary offset set, the user is offered its removal instead of the skip.
		if (AppContext.scheduler.findAlarm(ActiveAlarm.nextAlarmIndex).getTempOffset() != 0)
		{
		    // Make sure user wants to remove current offset
		    final AlertDialog d = new AlertDialog.Builder(clickListener.clockFragment.getActivity()).create();

		    d.setTitle(clickListener.clockFragment.getString(StringResources2.clock_dialog_remove_temp_offset_title));
		    d.setMessage(clickListener.clockFragment.getString(StringResources2.clock_dialog_remove_temp_offset));
		    d.setButton(AlertDialog.BUTTON_POSITIVE, clickListener.clockFragment.getString(android.R.string.ok), new RemoveOffsetOkListener(this));
		    d.show();
		}
		else
		{
		    // Make sure user wants to skip this alarm
		    SimpleDateFormat sdf = AppContext.is24HourFormat(clickListener.clockFragment.getActivity()) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("h:mm a");
		    final AlertDialog d = new AlertDialog.Builder(clickListener.clockFragment.getActivity()).create();
		    d.setMessage(String.format(clickListener.clockFragment.getString(StringResources2.clock_dialog_confirm_skip), sdf.format(possibleAlarmTime.getTime())));
		    d.setButton(AlertDialog.BUTTON_POSITIVE, clickListener.clockFragment.getString(android.R.string.yes), new ConfirmSkipListener(this));
		    d.setButton(AlertDialog.BUTTON_NEGATIVE, clickListener.clockFragment.getString(android.R.string.no), new CancelSkipListener(this));
		    d.show();
		}
		handled = true;
	    }
	    else if (item.getItemId() == IdResources.action_pull_forward || item.getItemId() == IdResources.action_push_back)
	    {
		// A disabled time still in the future means a skip is in place.
		if (AppContext.scheduler.findAlarm(ActiveAlarm.nextAlarmIndex).getDisabledTime() > System.currentTimeMillis())
		{
		    // Make sure user wants to remove currently skipped alarm
		    final AlertDialog d = new AlertDialog.Builder(clickListener.clockFragment.getActivity()).create();

		    d.setTitle(clickListener.clockFragment.getString(StringResources2.clock_dialog_remove_skip_title));
		    d.setMessage(clickListener.clockFragment.getString(StringResources2.clock_dialog_remove_skip));
		    d.setButton(AlertDialog.BUTTON_POSITIVE, clickListener.clockFragment.getString(android.R.string.ok), new HomeDialogClickListener(this));
		    d.show();
		}
		else
		{
		    // Show a popup to let the user select new alarm time
		    if (item.getItemId() == IdResources.action_pull_forward)
		    {
			ActivityHome.minutePicker = new MinutePickerDialog(clickListener.clockFragment.getActivity(), PickerMode.pullForward, new AlarmPullForwardListener(this), AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getInt(AlarmSettingKey.minute.ordinal()), currentOffset < 0 ? -currentOffset : 0, possibleAlarmTime.getTimeInMillis());
		    }
		    else
		    {
			ActivityHome.minutePicker = new MinutePickerDialog(clickListener.clockFragment.getActivity(), PickerMode.pushBack, new AlarmPushBackListener(this), AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getInt(AlarmSettingKey.minute.ordinal()), currentOffset > 0 ? currentOffset : 0, possibleAlarmTime.getTimeInMillis());
		    }

		    // Kept in ActivityHome.minutePicker so a later menu click can dismiss it.
		    ActivityHome.minutePicker.show();
		}
		handled = true;
	    }
	}
	else
	{
	    handled = true;
	}

	// Items other than skip, pull forward and push back return false.
	return handled;
    }
}
