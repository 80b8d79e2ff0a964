/*
 * Shows the splash layout, then posts a SplashToHomeTask on a Handler created on the main thread.
 * The delay is 500 ms, or 300 ms once the start count is above 5. onPause sets a fade transition
 * and sets ClockFragment.themeApplied.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class ActivitySplashScreen extends Activity {

	private static int splashDelay = 500;
	private static int shortSplashDelay = 300;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.logWithTime(">ActivitySplashScreen.onCreate()",-1L);
	    
		setContentView(ResIds.splashLayout);
		
		long delay = splashDelay;
		
		// The check is strict: a count of 6 gives the 300 ms delay, while a count of 5 keeps 500
		// ms.
		if(AppContext.stats.getCount(CounterKey.startCount) > 5)
			delay = shortSplashDelay; 
		
		new Handler().postDelayed(new SplashToHomeTask(this), delay);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		overridePendingTransition(AnimationIds.plain_fade_in,AnimationIds.plain_fade_out);

		ClockFragment.themeApplied = true;
	}
}
