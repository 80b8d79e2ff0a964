package com.ixronix.alarmclocklib;

import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

class DialogPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    final DialogPopup dialog;

    DialogPreDrawListener(DialogPopup dialog)
    {
	this.dialog = dialog;
    }

    @Override
    public boolean onPreDraw()
    {
	boolean abort = true;

	// Remove the listener
	dialog.background.getViewTreeObserver().removeOnPreDrawListener(this);

	// A zero width or height means layout hasn't sized the backdrop yet, so nothing is animated.
	final int finalWidth = dialog.background.getWidth();
	final int finalHeight = dialog.background.getHeight();

	if (finalWidth == 0 || finalHeight == 0)
	{
	    // No size yet, so the animation can't run
	    abort = true;
	    AppLog.log("Error in DialogPopup, need to use ViewTreeObserver");
	}

	else
	{
	    // Run animation starting with the dialog background
	    abort = false;
	    // Start values are set before animating. The backdrop goes from alpha 0 to 0.6 over 900 ms
	    // after a 225 ms delay. The panel goes from 3x scale and alpha 0.25 to normal over 450 ms.
	    dialog.background.setAlpha(0f);
	    dialog.background.animate().alpha(.6f).setDuration(900).setStartDelay(225).start();

	    // Now animate the dialog panel
	    dialog.panel.setScaleX(3f);
	    dialog.panel.setScaleY(3f);
	    dialog.panel.setAlpha(.25f);
	    dialog.panel.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(450).setInterpolator(new DecelerateInterpolator()).start();

	    // Without first or second button actions, a click on the panel dismisses the dialog
	    if (dialog.data.firstButtonListener == null && dialog.data.secondButtonListener == null)
		dialog.panel.postDelayed(new DelayedClickEnabler(this), 1000);
	}

	// Returning false cancels this drawing pass, so the first frame drawn already shows the start
	// values.
	return abort;
    }
}
