/*
 * Handles taps on the tiles. Every touch restarts the idle timer, and each lift after the sequence
 * is shown checks the next expected tile.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;

class CardTouchListener implements View.OnTouchListener {
	final SequenceChallengeDialog owner;

	CardTouchListener(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.panel.removeCallbacks(owner.idleRunnable);
		owner.panel.postDelayed(owner.idleRunnable, SequenceChallengeDialog.idleTimeout);
		// Before the sequence has finished showing, touches only reset the timer and are not
		// consumed.
		if (!owner.sequenceDone) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.lastTile++;
			if (owner.lastTile < owner.sequence.length) {
				if (((CardHolder) v.getTag()).position == owner.sequence[owner.lastTile]) {
					owner.correctTapRunnable.run();
				} else {
					// A wrong tap cuts speedFactor by 20%, which lengthens later flip times.
					owner.speedFactor *= 0.80f;
					owner.failRunnable.run();
				}
			}
		}
		return true;
	}
}
