/*
 * Runs the popup's third-button callback from the HelpFragment, if set, then starts the dialog's
 * exit animation either way.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class ThirdButtonClickListener implements View.OnClickListener
{
    final DialogPopup dialog;

    ThirdButtonClickListener(DialogPopup dialog)
    {
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
	if (dialog.data.thirdButtonListener != null)
	    dialog.data.thirdButtonListener.onClick(v);

	dialog.animateOut();
    }
}
