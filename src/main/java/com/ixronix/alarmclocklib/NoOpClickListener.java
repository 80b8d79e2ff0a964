/*
 * Empty handler: the button closes the dialog by itself and no setting is written, unlike the
 * accepting listeners.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/** Dismisses a warning dialog without further action. */
class NoOpClickListener implements DialogInterface.OnClickListener {
    final VibrationConfirmDialog owner;

    NoOpClickListener(VibrationConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
