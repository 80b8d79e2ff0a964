/*
 * Empty body; the credits dialog closes by itself on the OK press, so nothing else happens.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/** Dismisses the credits dialog. */
class OkClickListener implements DialogInterface.OnClickListener {
    final CreditsDialogAction owner;

    OkClickListener(CreditsDialogAction owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
