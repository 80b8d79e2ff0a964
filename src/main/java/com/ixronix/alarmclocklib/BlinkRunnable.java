/*
 * Blinks the arithmetic answer cursor: while blinkEnabled is set, each run flips cursorBlinkOn,
 * lights only the slot at answerCursor when on, clears the others and re-posts itself after 500
 * ms. Once blinking is disabled, it stops re-posting and, if the cursor was lit, clears every
 * slot.
 */
package com.ixronix.alarmclocklib;

class BlinkRunnable implements Runnable {



    @Override
    public void run() {
        if (challenge.blinkEnabled) {
            challenge.cursorBlinkOn = !challenge.cursorBlinkOn;
            for (int i = 0; i < challenge.answerSlots.length; i++) {
                if (i == challenge.answerCursor && challenge.cursorBlinkOn) {
                    challenge.answerSlots[i].setBackgroundResource(ResIds.answerCursorBackground);
                } else {
                    challenge.answerSlots[i].setBackgroundResource(android.R.color.transparent);
                }
            }
            challenge.panel.postDelayed(this, 500);
        } else if (challenge.cursorBlinkOn) {
            for (int i = 0; i < challenge.answerSlots.length; i++) {
                challenge.answerSlots[i].setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    BlinkRunnable(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
