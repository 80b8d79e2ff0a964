/*
 * Handles a correct arithmetic answer: it fades the question, clears the slots, counts the round
 * and blocks input. Once solvedRounds reaches roundsToWin it runs finishRunnable; otherwise it
 * shows progress and starts the next question after 1200 ms.
 */
package com.ixronix.alarmclocklib;

class WinRoundRunnable implements Runnable {


    @Override
    public void run() {
        challenge.questionText.animate().alpha(0f).setDuration(600).start();
        for (int i = 0; i < challenge.answerSlots.length; i++) {
            challenge.answerSlots[i].setText("");
        }
        challenge.answerCursor = 0;
        challenge.solvedRounds++;
        challenge.challengeActive = false;
        // Rounds rise by one from zero, so equality is reached; for example, with roundsToWin 3
        // the first win shows 1 of 3.
        if (challenge.solvedRounds == challenge.roundsToWin) {
            AppContext.showToast(challenge.activity, challenge.activity.getString(StringResources2.challenge_win_all), false, false);

            challenge.finishRunnable.run();

        } else {
            AppContext.showToast(challenge.activity, challenge.activity.getString(StringResources2.challenge_win) + " " + challenge.solvedRounds + " " + challenge.activity.getString(StringResources2.challenge_win_of) + " " + challenge.roundsToWin, false, false);
            challenge.panel.postDelayed(challenge.nextRoundRunnable, 1200);
        }
    }

    WinRoundRunnable(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
