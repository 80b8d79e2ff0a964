/*
 * Runs on every frame of a colour animation tied to a ThemeChangeClickListener. It reads the
 * host's views through parent.host on each call, so views replaced on the host are picked up on
 * the next frame.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;

/**
 * Applies each animated text colour to all four text views, so they change in step.
 */
class ClockTextColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	final ThemeChangeClickListener parent;
	
	ClockTextColorUpdateListener(final ThemeChangeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
        // ArgbEvaluator yields an Integer colour.
        parent.host.dayView.setTextColor((Integer) animator.getAnimatedValue());
        parent.host.dateView.setTextColor((Integer) animator.getAnimatedValue());
        parent.host.alarmInfoView.setTextColor((Integer) animator.getAnimatedValue());
        parent.host.changeButton.setTextColor((Integer) animator.getAnimatedValue());
	}

}
