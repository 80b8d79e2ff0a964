package com.ixronix.alarmclocklib;

/**
 * Reports success through finish(true) once the closing animation has had its 500 ms.
 */
class HideDialogRunnable implements Runnable {


    @Override
    public void run() {
        f.challenge.finish(true);
    }

    HideDialogRunnable(FinishRunnable finishrunnable) {
        f = finishrunnable;
    }

    final FinishRunnable f;
}
