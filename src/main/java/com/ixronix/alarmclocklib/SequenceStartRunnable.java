package com.ixronix.alarmclocklib;

/**
 * After the intro delay, resets replayCount and hands over to newSequenceRunnable.
 */
class SequenceStartRunnable implements Runnable {


    @Override
    public void run() {
        dialog.replayCount = 0;
        dialog.newSequenceRunnable.run();
        AppLog.log("animation end ");
    }

    SequenceStartRunnable(SequenceChallengeDialog challengeDialog) {
        dialog = challengeDialog;
    }

    final SequenceChallengeDialog dialog;
}
