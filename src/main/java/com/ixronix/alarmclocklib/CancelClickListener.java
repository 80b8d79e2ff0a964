/*
 * The body is empty: the AlertDialog closes itself on the button press, and the pending vibration
 * toggle is never run.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/** Dismisses a vibration-off warning without changing settings. */
class CancelClickListener implements DialogInterface.OnClickListener {
    final VibrationWarningAction owner;

    CancelClickListener(VibrationWarningAction owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
