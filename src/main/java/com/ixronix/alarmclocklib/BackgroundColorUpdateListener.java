/*
 * Applies each animated ARGB value from the theme-change animation to the clock container's
 * background, so the background fades from the old theme color to the new one.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;

class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	final ThemeChangeClickListener parent;
	
	BackgroundColorUpdateListener(final ThemeChangeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
        parent.host.clockContainer.setBackgroundColor((Integer)animator.getAnimatedValue());
	}
}
