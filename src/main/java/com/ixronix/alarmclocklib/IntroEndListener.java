/*
 * Starts the first arithmetic round when the dialog's intro animation ends, zeroing solvedRounds
 * first. A cancelled intro starts no round, because cancellation sets the cancelled flag before
 * the end callback runs.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class IntroEndListener implements Animator.AnimatorListener{


    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (cancelled) return;
        challenge.solvedRounds = 0;
        challenge.nextRoundRunnable.run();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    IntroEndListener(ArithmeticChallengeDialog dialog) {
        challenge = dialog;
    }

    final ArithmeticChallengeDialog challenge;

    // Set on cancel; the end callback that follows a cancel then starts no round.
    boolean cancelled = false;
}
