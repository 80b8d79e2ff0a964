package com.ixronix.alarmclocklib;

import android.view.View;

class CardHideFinish implements Runnable {
	final CardHideAnimation cardHideAnimation;
	final CardHolder holder;
	final int tileIndex;
	final long duration;

	CardHideFinish(CardHideAnimation cardHideAnimation, CardHolder holder, int tileIndex, long duration) {
		this.cardHideAnimation = cardHideAnimation;
		this.holder = holder;
		this.tileIndex = tileIndex;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Runs while the tile is at zero width, so hiding the front image is not seen mid-flip.
		holder.frontImage.setVisibility(View.INVISIBLE);
		cardHideAnimation.owner.tiles[tileIndex].animate().scaleX(1.0f).setDuration(duration).start();
	}
}
