package com.ixronix.alarmclocklib;

import android.view.View;

class ResetHomeRunnable implements Runnable {
	
	final ActivityHome home;
	
	ResetHomeRunnable(ActivityHome home) {
		this.home = home;
	}
	
	@Override
	public void run() {
		// The cast picks the showAd overload that takes a View.OnClickListener, passing null.
		home.showAd((View.OnClickListener) null);
	}
}
