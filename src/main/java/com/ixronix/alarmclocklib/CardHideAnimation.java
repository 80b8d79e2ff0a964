/*
 * Flips each tile of the current sequence face down, handing every tile to a delayed
 * CardHideFinish that hides its front and grows it back.
 */
package com.ixronix.alarmclocklib;

class CardHideAnimation implements Runnable {
	final SequenceChallengeDialog owner;

	CardHideAnimation(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Each half-flip lasts stepDelay/8 divided by speedFactor, so a lower speedFactor slows
		// it.
		long t = (long) ((owner.stepDelay / 8) / owner.speedFactor);
		for (int i = 0; i < owner.sequence.length; i++) {
			final int j = owner.sequence[i];
			final CardHolder holder = (CardHolder) owner.tiles[j].getTag();
			owner.tiles[j].animate().scaleX(0.0f).setDuration(t).start();
			owner.tiles[j].postDelayed(new CardHideFinish(this, holder, j, t), t);
		}
	}
}
