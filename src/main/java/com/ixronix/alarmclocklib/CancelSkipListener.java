/*
 * Negative-button handler for the skip confirmation; its click changes no setting, so answering No
 * leaves the alarm as it was.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class CancelSkipListener implements DialogInterface.OnClickListener
{
    final SkipMenuItemClickListener menuListener;

    CancelSkipListener(SkipMenuItemClickListener menuListener)
    {
	this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
