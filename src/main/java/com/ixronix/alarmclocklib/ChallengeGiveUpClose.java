/*
 * Runs once the give-up fade-out has ended; logs and calls the owner's finish with false.
 */
package com.ixronix.alarmclocklib;

class ChallengeGiveUpClose implements Runnable {
	final ChallengeGiveUpExit giveUpExit;

	ChallengeGiveUpClose(ChallengeGiveUpExit giveUpExit) {
		this.giveUpExit = giveUpExit;
	}

	@Override
	public void run() {
		AppLog.log("exiting memory challenge, giving up");
		giveUpExit.owner.finish(false);
	}
}
