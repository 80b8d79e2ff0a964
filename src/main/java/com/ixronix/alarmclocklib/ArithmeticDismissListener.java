/*
 * Registered on an ArithmeticChallengeDialog; removeCallbacks drops the queued idleRunnable from
 * panel's queue so that it cannot fire once the dialog has closed.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/**
 * Stops a pending idle timeout after dismissal. The panel is null if the dialog is dismissed
 * before onCreate looked it up.
 */
class ArithmeticDismissListener implements DialogInterface.OnDismissListener{

    ArithmeticDismissListener(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (challenge.panel != null) {
            challenge.panel.removeCallbacks(challenge.idleRunnable);
        }
    }
}
