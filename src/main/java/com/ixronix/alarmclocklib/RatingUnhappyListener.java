/*
 * When clicked, shows a yes/no dialog with the unhappy rating prompt. Both buttons share one
 * EmailFeedbackListener, which opens a feedback email only on yes.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

//////////// RatingUnhappyListener ///////////

class RatingUnhappyListener implements View.OnClickListener{
	final PopupManager owner;
	final Activity activity;
	RatingUnhappyListener(PopupManager o, Activity a) {
		owner = o; 
		activity = a;
	}
	@Override
	public void onClick(View v) {
		// The listener keeps this object, so it can reach the activity and the owner's context.
		EmailFeedbackListener l = new EmailFeedbackListener(this);

		new AlertDialog.Builder(activity)
        .setMessage(owner.context.getString(StringResources2.ad_ask_for_rating_unhappy_prompt_user)) 
        .setPositiveButton(owner.context.getString(android.R.string.yes), l) 
        .setNegativeButton(owner.context.getString(android.R.string.no), l) 
        .show(); 
	}
}
