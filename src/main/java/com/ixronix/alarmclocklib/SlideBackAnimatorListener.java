/*
 * Finishes the theme-change slide. When the slide-out ends, it applies the saved theme, places the
 * clock view offsetX to the right and animates it back to 0 over 200 ms. Only onAnimationEnd does
 * anything.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class SlideBackAnimatorListener implements Animator.AnimatorListener {
	
	final ThemeChangeClickListener parent;
	final float offsetX;
	
	SlideBackAnimatorListener(final ThemeChangeClickListener parent, final float offsetX) {
		this.parent = parent;
		this.offsetX = offsetX;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
    }

	@Override
	public void onAnimationEnd(Animator animator) {
        parent.host.applyTheme(AppContext.store.generalSettings.getInt(GeneralSettingKey.clockTheme.ordinal()), false);
        // from right to center
        parent.host.clockView.setTranslationX(offsetX);
        // setListener(null) removes this listener from the view's animator, so the end of the
        // slide-in does not run this handler again.
        parent.host.clockView.animate().translationX(0).setDuration(200).setListener(null).start();
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
    }

	@Override
	public void onAnimationStart(Animator animator) {
    }

}
