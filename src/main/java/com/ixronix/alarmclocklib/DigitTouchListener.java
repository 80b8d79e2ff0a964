/*
 * Handles every keypad touch for the arithmetic dialog: it restarts the idle timer, scales the key
 * up on press and back on release, and on release acts on the key's tag. OK checks the answer,
 * delete removes the last digit, and a digit key appends a digit. After each release the cursor is
 * redrawn at once.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;

class DigitTouchListener implements View.OnTouchListener {


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        challenge.panel.removeCallbacks(challenge.idleRunnable);
        challenge.panel.postDelayed(challenge.idleRunnable, ArithmeticChallengeDialog.idleTimeout);
        // Between rounds the key is eased back to normal size and the event is not consumed, so
        // presses change nothing.
        if (!challenge.challengeActive) {
            v.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(500)
                    .start();
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(150)
                    .start();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(500)
                    .start();
            int digit = (int) v.getTag();
            if (digit == ArithmeticChallengeDialog.okTag) {
                if (challenge.checkAnswer()) {
                    challenge.winRoundRunnable.run();
                } else {
                    challenge.wrongAttempts++;
                    // after the third wrong answer the difficulty drops one level
                    if (challenge.wrongAttempts == 3) {
                        // diff1 has no case, so at the easiest level it stays where it is.
                        switch (challenge.difficulty) {
                            case diff4:
                                challenge.difficulty = ChallengeDifficulty.diff3;
                                break;
                            case diff3:
                                challenge.difficulty = ChallengeDifficulty.diff2;
                                break;
                            case diff2:
                                challenge.difficulty = ChallengeDifficulty.diff1;
                                break;
                        }
                        // The ranges are recomputed for the lowered level before failRunnable
                        // schedules the next question, so that question already uses them.
                        challenge.configureDifficulty();
                    }
                    challenge.failRunnable.run();
                }
            } else if (digit == ArithmeticChallengeDialog.deleteTag) {
                // When all three slots are full, the last one is cleared, and the cursor, already
                // on slot 2, now marks that empty slot.
                if (challenge.enteredCount == challenge.answerSlots.length - 1) {
                    challenge.answerSlots[challenge.enteredCount].setText("");
                    challenge.enteredCount--;
                } else {
                    // Otherwise the cursor steps back one slot; for example, two digits typed
                    // (cursor 2, count 1) become one digit with cursor 1.
                    if (challenge.answerCursor > 0) {
                        challenge.answerCursor--;
                    }
                    if (challenge.enteredCount >= 0) {
                        challenge.answerSlots[challenge.enteredCount].setText("");
                        challenge.enteredCount--;
                    }
                }
            } else {
                // A digit moves the cursor on, capped at slot 2, and fills the next slot; a fourth
                // digit is ignored.
                if (challenge.answerCursor < challenge.answerSlots.length - 1) {
                    challenge.answerCursor++;
                }
                if (challenge.enteredCount < challenge.answerSlots.length - 1) {
                    challenge.enteredCount++;
                    challenge.enteredDigits[challenge.enteredCount] = digit;
                    challenge.answerSlots[challenge.enteredCount].setText(String.format("%d", digit));
                }
            }
            // Forcing cursorBlinkOn to false and then running the blink now flips it to on, so the
            // cursor shows at its new slot at once and the 500 ms cycle restarts.
            challenge.cursorBlinkOn = false;
            challenge.panel.removeCallbacks(challenge.blinkRunnable);
            challenge.blinkRunnable.run();
        }
        return true;
    }

    DigitTouchListener(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
