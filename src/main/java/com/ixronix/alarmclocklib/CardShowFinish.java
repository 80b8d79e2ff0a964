package com.ixronix.alarmclocklib;

import android.view.View;

class CardShowFinish implements Runnable {
	final ChallengeStepRunnable challengeStep;
	final CardHolder holder;
	final int tileIndex;
	final long duration;

	CardShowFinish(ChallengeStepRunnable challengeStep, CardHolder holder, int tileIndex, long duration) {
		this.challengeStep = challengeStep;
		this.holder = holder;
		this.tileIndex = tileIndex;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Mirror of CardHideFinish: the back image shows while the tile is at zero width, then it
		// grows back.
		holder.backImage.setVisibility(View.VISIBLE);
		challengeStep.owner.tiles[tileIndex].animate().scaleX(1.0f).setDuration(duration).start();
	}
}
