/*
 * Runs after a wrong tap: shows the failure toast, blocks taps, flips the cards face down, and
 * starts a new sequence 1.2 seconds later.
 */
package com.ixronix.alarmclocklib;

class ChallengeFailRunnable implements Runnable {
	final SequenceChallengeDialog owner;

	ChallengeFailRunnable(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppContext.showToast(owner.activity, owner.activity.getString(StringResources2.challenge_fail), false, false);
		owner.sequenceDone = false;
		owner.hideCardsRunnable.run();
		owner.panel.postDelayed(owner.newSequenceRunnable, 1200L);
	}
}
