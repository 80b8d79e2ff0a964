package com.ixronix.alarmclocklib;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

// Listener for clicks on the skip button, to show skip menu
class SkipButtonClickListener implements View.OnClickListener
{
    final ClockFragment clockFragment;

    SkipButtonClickListener(ClockFragment clockFragment)
    {
	this.clockFragment = clockFragment;
    }

    @Override
    public void onClick(View v)
    {
	// The timer slot opens ActivityTimer. Any other alarm gets the skip menu, anchored to
	// changeButton and handled by SkipMenuItemClickListener.
	if (ActiveAlarm.nextAlarmIndex == AlarmType.timer.ordinal())
	{
	    // Timer needs to go to main timer activity
	    Intent newAlarmIntent = new Intent(clockFragment.getActivity(), ActivityTimer.class);
	    clockFragment.getActivity().startActivity(newAlarmIntent);
	}
	else
	{
	    // Alarms should show context menu for push/pull/skip
	    PopupMenu popup = new PopupMenu(clockFragment.getActivity(), clockFragment.changeButton);
	    MenuInflater inflater = popup.getMenuInflater();
	    popup.setOnMenuItemClickListener(new SkipMenuItemClickListener(this));
	    inflater.inflate(MenuResources.skip_menu, popup.getMenu());
	    popup.show();
	}
    }
}
