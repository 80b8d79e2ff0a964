/*
 * One-shot entrance for the minute picker: on the face's first pre-draw it unregisters itself,
 * then fades the face and container in while the container shrinks from triple size.
 */
package com.ixronix.alarmclocklib;

import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener {
	final MinutePickerDialog dialog;

	PreDrawAnimationListener(MinutePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onPreDraw() {
		final ViewTreeObserver vto = dialog.face.getViewTreeObserver();
		vto.removeOnPreDrawListener(this);
		dialog.face.setAlpha(0.0f);
		dialog.container.setAlpha(0.0f);
		dialog.container.setScaleX(3.0f);
		dialog.container.setScaleY(3.0f);
		dialog.face.animate().alpha(1.0f).setDuration(1000L).start();
		dialog.container.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(800L).setInterpolator(new DecelerateInterpolator(2.0f)).start();
		// Returning false skips this frame, so the views are never drawn before their start values
		// take hold.
		return false;
	}
}
