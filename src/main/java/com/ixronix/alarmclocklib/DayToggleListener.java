/*
 * Handles a tap on a day letter built by AppContext.populateDays. It flips that day between "X"
 * and "." in the alarm's days string, saves the result unless no day would stay set, and rebuilds
 * the row. The tapped day goes into the row's tag so that the rebuild animates it.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

final class DayToggleListener implements View.OnClickListener {
	final LinearLayout layout; final int alarm; final Activity activity; final int layoutId;
	
	DayToggleListener(LinearLayout layout, int alarm, Activity activity, int layoutId) {
		this.layout = layout;
		this.alarm = alarm;
		this.activity = activity;
		this.layoutId = layoutId;
	}
	
	@Override
	public void onClick(View v) {
		int j = (Integer)v.getTag();
		
		layout.setTag(Integer.valueOf(j));
		
		String days = AppContext.store.alarmSettings[alarm].getValue(AlarmSettingKey.days.ordinal());

		String toggleLet;
		
		if (days.substring(j, j + 1).equals("X"))
			toggleLet = ".";
		else
			toggleLet = "X";
		
		String newVal = null;
		
		// Example: "X.X...." with day 1 tapped becomes "XXX....".
		if (j == 0)
			newVal = toggleLet + days.substring(j + 1);
		else if (j == 6)
			newVal = days.substring(0, j) + toggleLet;
		else
			newVal = days.substring(0, j) + toggleLet + days.substring(j + 1);
			
		if (!newVal.contains("X"))
			newVal = days; // At least one day must stay selected
		
		AppContext.store.alarmSettings[alarm].saveString(AlarmSettingKey.days.ordinal(),  newVal);
		
		AppContext.populateDays(activity, alarm, layoutId);
	}
}
