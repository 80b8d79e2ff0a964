/*
 * Runs the popup's first-button callback from the HelpFragment, if set, then starts the dialog's
 * exit animation either way.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener
{
    final DialogPopup dialog;

    FirstButtonClickListener(DialogPopup dialog)
    {
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
	if (dialog.data.firstButtonListener != null)
	    dialog.data.firstButtonListener.onClick(v);

	dialog.animateOut();
    }
}
