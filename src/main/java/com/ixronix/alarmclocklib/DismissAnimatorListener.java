/*
 * Dismisses the minute picker when the exit animation started by dismissWithAnimation reaches its
 * end; the other callbacks do nothing.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class DismissAnimatorListener implements Animator.AnimatorListener {
	final MinutePickerDialog dialog;

	DismissAnimatorListener(MinutePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// ignore
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		// ignore
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		dialog.dismiss();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// ignore
	}
}
