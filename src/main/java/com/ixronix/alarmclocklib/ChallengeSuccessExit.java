package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Winning exit: blocks taps, stops the idle timer, and shrinks and fades the panel over 500 ms
 * while the backdrop fades over 400 ms. ChallengeSuccessClose then runs when the panel animation
 * ends.
 */
class ChallengeSuccessExit implements Runnable {
	final SequenceChallengeDialog owner;

	ChallengeSuccessExit(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sequenceDone = false;
		owner.panel.removeCallbacks(owner.idleRunnable);
		final View close = owner.findViewById(ResIds.memoryChallengeBackdrop);
		owner.panel.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f).setDuration(500).start();
		close.animate().alpha(0.0f).setDuration(400).start();
		owner.panel.postDelayed(new ChallengeSuccessClose(this), 500L);
	}
}
