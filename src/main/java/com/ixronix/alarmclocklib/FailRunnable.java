/*
 * Handles a wrong arithmetic answer: it shows the fail toast, fades the question, clears the slots
 * and cursor, blocks input and starts a fresh question after 3 s. solvedRounds is untouched, so a
 * miss costs time, not progress.
 */
package com.ixronix.alarmclocklib;

class FailRunnable implements Runnable {


    @Override
    public void run() {
        AppContext.showToast(challenge.activity, challenge.activity.getString(StringResources2.challenge_fail), false, false);
        challenge.questionText.animate().alpha(0f).setDuration(1500).start();
        for (int i = 0; i < challenge.answerSlots.length; i++) {
            challenge.answerSlots[i].setText("");
        }
        challenge.answerCursor = 0;
        challenge.challengeActive = false;
        challenge.panel.postDelayed(challenge.nextRoundRunnable, 3000);
    }

    FailRunnable(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
