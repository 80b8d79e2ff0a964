/*
 * Base dialog for challenges, themed with ResIds.challengeDialogTheme and set up at construction
 * to appear while the device is locked. Subclasses end it through finish, which reports the
 * outcome to the ChallengeListener once and then closes the dialog.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

public abstract class DialogChallenge extends Dialog {
	boolean finished = false;
	ChallengeListener listener;
	ChallengeLength length;
	ChallengeDifficulty startDifficulty;
	Activity activity;

	public DialogChallenge(Activity activity, ChallengeListener listener, ChallengeLength length, ChallengeDifficulty difficulty) {
		super(activity, ResIds.challengeDialogTheme);
		this.activity = activity;
		this.listener = listener;
		this.length = length;
		this.startDifficulty = difficulty;
		AppLog.logWithTime("========= starting challenge...", -1L);
		// show when locked, dismiss keyguard and turn the screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	}
	
	/**
	 * The finished flag turns later calls into no-ops, so the listener hears a single outcome; it
	 * is told before dismiss, and a failing dismiss is caught and logged.
	 */
	public void finish(boolean success) {
		if(!finished) {
			finished = true;
			if(listener != null) listener.onFinished(success);
			try{
				dismiss();
			}catch(Exception e) {
				AppLog.log("avoided DialogChallenge.exit error by using a hack");
			}
		}
	}
	
	
}
