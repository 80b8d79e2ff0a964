package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

//////////// RatingHappyListener ///////////

// This kicks off a dialog to ask the user if they would like to rate the app
class RatingHappyListener implements View.OnClickListener{
	final PopupManager owner;
	final Activity activity;
	RatingHappyListener(PopupManager o, Activity a) {
		owner = o; 
		activity = a;
	}
	@Override
	public void onClick(View v) {
		MarketLaunchListener l = new MarketLaunchListener(this);

		// The prompt is the start string, the app name and the end string joined by spaces, so
		// translations must read correctly around the name.
		new AlertDialog.Builder(activity)
        .setMessage(owner.context.getString(StringResources2.ad_ask_for_rating_happy_prompt_user) + " " + LayoutIds.appName + " " + owner.context.getString(StringResources2.ad_ask_for_rating_happy_prompt_user_end)) 
        .setPositiveButton(owner.context.getString(android.R.string.yes), l) 
        .setNegativeButton(owner.context.getString(android.R.string.no), l) 
        .show(); 
	}
}
