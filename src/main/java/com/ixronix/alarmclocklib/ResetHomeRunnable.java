/*
 * Task that calls the home activity's showAd with a null argument.
 */
package com.ixronix.alarmclocklib;

class ResetHomeRunnable implements Runnable {
	
	final ActivityHome home;
	
	ResetHomeRunnable(ActivityHome home) {
		this.home = home;
	}
	
	@Override
	public void run() {
		home.showAd(null);
	}
}
