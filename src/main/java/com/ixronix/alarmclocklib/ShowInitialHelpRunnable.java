/*
 * Task that shows the initial help on the home screen, but only if the clock tab is selected when
 * it runs.
 */
package com.ixronix.alarmclocklib;

class ShowInitialHelpRunnable implements Runnable {
	final ActivityHome home;
	
	ShowInitialHelpRunnable(ActivityHome home) {
		this.home = home;
	}
	
	@Override
	public void run() {
		// selectedTab is static, so it is read at run time, not when this task was built.
		if (ActivityHome.selectedTab == ActivityHome.TAB_CLOCK) {
			HelpFragment h = AppContext.stats.createAd(
					home, AdType.initialHelp, ScreenKind.fragmentClock);
			AppContext.stats.showAd(home, h);
		}
				
	}
}
