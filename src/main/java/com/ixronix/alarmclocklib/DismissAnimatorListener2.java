package com.ixronix.alarmclocklib;

import android.animation.Animator;

class DismissAnimatorListener2 implements Animator.AnimatorListener
{
    final DialogPopup dialog;

    DismissAnimatorListener2(DialogPopup dialog)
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
