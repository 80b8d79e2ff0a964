package com.ixronix.alarmclocklib;

import android.view.View;

class CardShowFinish implements Runnable {
	final ChallengeStepRunnable tapRunnable;
	final CardHolder holder;
	final int tileIndex;
	final long duration;

	CardShowFinish(ChallengeStepRunnable tapRunnable, CardHolder holder, int tileIndex, long duration) {
		this.tapRunnable = tapRunnable;
		this.holder = holder;
		this.tileIndex = tileIndex;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Mirror of CardHideFinish: the front image shows while the tile is at zero width, then it
		// grows back.
		holder.frontImage.setVisibility(View.VISIBLE);
		tapRunnable.owner.tiles[tileIndex].animate().scaleX(1.0f).setDuration(duration).start();
	}
}
