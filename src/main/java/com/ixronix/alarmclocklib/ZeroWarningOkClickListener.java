/*
 * Empty OK handler for the zero-duration warning; the dialog closes by itself and the timer stays
 * stopped.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class ZeroWarningOkClickListener implements DialogInterface.OnClickListener {
    final TimerStartClickListener owner;

    ZeroWarningOkClickListener(TimerStartClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
