package com.ixronix.alarmclocklib;

import android.content.Intent;
import android.view.View;

// Listener for add button click, to open the new alarm activity
class AddAlarmClickListener implements View.OnClickListener
{
    final AlarmListFragment fragment;

    AddAlarmClickListener(AlarmListFragment fragment)
    {
	this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
	// Sets ActivityHome.transitionPending and counts the add in stats, then starts
	// ActivityNewAlarm from getActivity().
	ActivityHome.transitionPending = true;
	AppContext.stats.incrementCounter(CounterKey.alarmAddNewCount);

	Intent newAlarmIntent = new Intent(fragment.getActivity(), ActivityNewAlarm.class);
	fragment.getActivity().startActivity(newAlarmIntent);
    }
}
