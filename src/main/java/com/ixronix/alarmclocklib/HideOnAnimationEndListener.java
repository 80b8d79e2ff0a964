/*
 * Animation listener that takes the home screen's ad view out of layout once the animation ends;
 * its start, repeat and cancel callbacks do nothing.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationEndListener implements Animator.AnimatorListener {
	final ActivityHome home;
	
	HideOnAnimationEndListener(ActivityHome home) {
		this.home = home;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// GONE also gives up the view's layout space. Animator reports an end after a cancel too,
		// so this runs then as well.
		home.adView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
