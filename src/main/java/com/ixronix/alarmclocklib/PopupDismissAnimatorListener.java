/*
 * Animator listener whose only work is dismissing its DialogPopup when the animation ends, so the
 * dialog stays on screen for the whole animation; the start, cancel and repeat callbacks are
 * empty.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class PopupDismissAnimatorListener implements Animator.AnimatorListener
{
    final DialogPopup dialog;

    PopupDismissAnimatorListener(DialogPopup dialog)
    {
	this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
	// Dismissal happens only here. Cancel does nothing, so a cancelled exit animation leaves the
	// dialog showing.
	dialog.dismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
