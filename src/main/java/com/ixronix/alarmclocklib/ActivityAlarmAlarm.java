package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// opens when alarm is launched
public class ActivityAlarmAlarm extends Activity
{
	/**
	 * All lifecycle work goes to this helper. It is created in onCreate, so the later callbacks
	 * assume it is non-null.
	 */
	ActivityAlarmHelper controller;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		controller = new ActivityAlarmHelper(this);
	}

	// used when this activity is created
	@Override
	public void onResume()
	{
		super.onResume();
		controller.onResume();
	}

	// used if this activity is started again, bringing it back to the top of
	// the stack
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		if (controller == null)
			controller = new ActivityAlarmHelper(this);
		else
			controller.onResume();
		controller.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		controller.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		controller.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// Back only leaves the screen once the helper reports the alarm no longer rings; otherwise
		// the press is consumed.
		if (controller.canLeave())
			super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{	
		controller.onActivityResult(requestCode, resultCode, data);
	}
	
}
