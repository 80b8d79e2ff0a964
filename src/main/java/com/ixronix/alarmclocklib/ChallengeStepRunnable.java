/*
 * Flips the tile at sequence[lastTile] face up, with CardShowFinish completing the flip. Showing
 * the final tile ends a round. It counts the round in replayCount, blocks taps and hides the
 * cards. Then it either schedules success once replayCount reaches lengthLevel or starts a new
 * sequence after 1.2 seconds.
 */
package com.ixronix.alarmclocklib;

class ChallengeStepRunnable implements Runnable {
	final SequenceChallengeDialog owner;

	ChallengeStepRunnable(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final int j = owner.sequence[owner.lastTile];
		final CardHolder holder = (CardHolder) owner.tiles[j].getTag();
		long t = (long) ((owner.stepDelay / 8) / owner.speedFactor);
		owner.tiles[j].animate().scaleX(0.0f).setDuration(t).start();
		owner.tiles[j].postDelayed(new CardShowFinish(this, holder, j, t), t);
		if (owner.lastTile == owner.sequence.length - 1) {
			owner.replayCount++;
			owner.sequenceDone = false;
			// Waiting t * 2 lets both half-flips of this reveal finish before the cards turn back.
			owner.panel.postDelayed(owner.hideCardsRunnable, t * 2L);
			if (owner.replayCount == owner.lengthLevel) {
				AppContext.showToast(owner.activity, owner.activity.getString(StringResources2.challenge_win_all), false, false);
				// The longer t * 4 delay leaves the final reveal and the hide flip time to play
				// before success runs.
				owner.tiles[j].postDelayed(owner.successRunnable, t * 4L);
			} else {
				AppContext.showToast(owner.activity, owner.activity.getString(StringResources2.challenge_win) + " " + owner.replayCount + " "
									+ owner.activity.getString(StringResources2.challenge_win_of) + " " + owner.lengthLevel, false, false);
				owner.panel.postDelayed(owner.newSequenceRunnable, 1200L);
			}
		}
	}
}
