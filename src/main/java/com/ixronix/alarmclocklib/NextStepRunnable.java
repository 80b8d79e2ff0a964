/*
 * Moves to the next sequence step by incrementing stepIndex and then running the dialog's
 * stepRunnable again.
 */
package com.ixronix.alarmclocklib;

class NextStepRunnable implements Runnable {


    @Override
    public void run() {
        challenge.stepIndex++;
        challenge.stepRunnable.run();
    }

    NextStepRunnable(SequenceStepRunnable stepRunnable) {
        challenge = stepRunnable.challenge;
    }

    final SequenceChallengeDialog challenge;
}
