/*
 * Runs the popup's second-button callback from the HelpFragment, if set, then starts the dialog's
 * exit animation either way.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener
{
    final DialogPopup dialog;

    SecondButtonClickListener(DialogPopup dialog)
    {
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
	if (dialog.data.secondButtonListener != null)
	    dialog.data.secondButtonListener.onClick(v);

	dialog.animateOut();
    }
}
