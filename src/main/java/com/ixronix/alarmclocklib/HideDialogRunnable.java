/*
 * Closes the arithmetic dialog with finish(true), reaching it through the FinishRunnable that
 * scheduled this runnable.
 */
package com.ixronix.alarmclocklib;

class HideDialogRunnable implements Runnable {


    @Override
    public void run() {
        finishRunnable.challenge.finish(true);
    }

    HideDialogRunnable(FinishRunnable finishRunnable) {
        this.finishRunnable = finishRunnable;
    }

    final FinishRunnable finishRunnable;
}
