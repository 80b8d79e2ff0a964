/*
 * Runs once the success fade-out has ended; logs and calls the owner's finish with true.
 */
package com.ixronix.alarmclocklib;

class ChallengeSuccessClose implements Runnable {
	final ChallengeSuccessExit successExit;

	ChallengeSuccessClose(ChallengeSuccessExit successExit) {
		this.successExit = successExit;
	}

	@Override
	public void run() {
		AppLog.log("exiting memory challenge");
		successExit.owner.finish(true);
	}
}
