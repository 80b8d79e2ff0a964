package com.ixronix.alarmclocklib;

/**
 * After the intro delay, resets replayCount and hands over to startInputRunnable.
 */
class SequenceStartRunnable implements Runnable {


    @Override
    public void run() {
        dialog.replayCount = 0;
        dialog.startInputRunnable.run();
        AppLog.log("animation end ");
    }

    SequenceStartRunnable(SequenceChallengeDialog sequencechallengedialog) {
        dialog = sequencechallengedialog;
    }

    final SequenceChallengeDialog dialog;
}
