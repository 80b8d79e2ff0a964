/*
 * Starts a new arithmetic round: it draws fresh operands, clears the typed input, restarts the
 * cursor blink and fades in the question text.
 */
package com.ixronix.alarmclocklib;

class RoundStartRunnable implements Runnable {


    @Override
    public void run() {
        // Gives a uniform integer from min to max inclusive; for 2 to 10, Math.random() * 9 + 2
        // lies in [2, 11), and the cast truncates it to 2 through 10.
        challenge.firstOperand = (int) (Math.random() * (challenge.maxFirstOperand - challenge.minFirstOperand + 1) + challenge.minFirstOperand);
        challenge.secondOperand = (int) (Math.random() * (challenge.maxSecondOperand - challenge.minSecondOperand + 1) + challenge.minSecondOperand);
        challenge.answerCursor = 0;
        // An enteredCount of -1 marks an empty entry, which checkAnswer reads as -1.
        challenge.enteredCount = -1;
        for (int i = 0; i < challenge.enteredDigits.length; i++) {
            challenge.enteredDigits[i] = -1;
        }
        challenge.blinkEnabled = true;
        challenge.challengeActive = true;
        challenge.cursorBlinkOn = false;
        // Removing any pending blink first keeps only one blink cycle running.
        challenge.panel.removeCallbacks(challenge.blinkRunnable);
        challenge.panel.postDelayed(challenge.blinkRunnable, 500);
        switch (challenge.operation) {
            case addition:
                challenge.questionText.setText(String.format(" %1$d + %2$d =", challenge.firstOperand, challenge.secondOperand));
                break;
            case multiplication:
                challenge.questionText.setText(String.format(" %1$d X %2$d =", challenge.firstOperand, challenge.secondOperand));
                break;
        }
        challenge.questionText.animate()
                .alpha(1f)
                .setDuration(500)
                .start();
    }

    RoundStartRunnable(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
