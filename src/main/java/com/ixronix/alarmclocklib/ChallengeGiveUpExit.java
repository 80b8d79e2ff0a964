package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Giving up: stops the idle timer, fades the panel and backdrop out over 300 ms, and schedules
 * ChallengeGiveUpClose for when the fade ends.
 */
class ChallengeGiveUpExit implements Runnable {
	final SequenceChallengeDialog owner;

	ChallengeGiveUpExit(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.panel.removeCallbacks(owner.idleRunnable);
		final View close = owner.findViewById(ResIds.memoryChallengeBackdrop);
		owner.panel.animate().alpha(0.0f).setDuration(300L).start();
		owner.panel.postDelayed(new ChallengeGiveUpClose(this), 300L);
		close.animate().alpha(0.0f).setDuration(300L).start();
	}
}
