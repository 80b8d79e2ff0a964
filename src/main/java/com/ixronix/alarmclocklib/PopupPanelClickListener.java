/*
 * Click listener for a dialog's panel that reaches the dialog through
 * delayedEnabler.preDrawListener and calls its animateOut, so that chain must be set up before the
 * first click.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class PopupPanelClickListener implements View.OnClickListener
{
    final DelayedClickEnabler delayedEnabler;

    PopupPanelClickListener(DelayedClickEnabler delayedEnabler)
    {
	this.delayedEnabler = delayedEnabler;
    }

    @Override
    public void onClick(View v)
    {
	// A panel tap closes the dialog through the same exit animation as the buttons.
	delayedEnabler.preDrawListener.dialog.animateOut();
    }
}
