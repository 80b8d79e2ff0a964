package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.os.Bundle;

// empty activity that logs its start and finishes immediately
public class ActivityDummy extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppLog.log("dummy activity started");
		// Finishes inside onCreate, so no UI is ever shown.
		finish();
	}

}
