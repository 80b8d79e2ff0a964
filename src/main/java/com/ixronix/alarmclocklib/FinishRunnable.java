/*
 * Ends a fully solved arithmetic challenge: it blocks input, stops the idle timer so that it
 * cannot also close the dialog, and shrinks and fades the panel over 500 ms and the background
 * over 400 ms. After 500 ms, HideDialogRunnable calls finish(true).
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class FinishRunnable implements Runnable {


    @Override
    public void run() {

        challenge.challengeActive = false;
        challenge.panel.removeCallbacks(challenge.idleRunnable);
        View v = challenge.findViewById(ResIds.arithmeticBackground);

        challenge.panel.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(500)
                .start();
        v.animate().alpha(0f).setDuration(400).start();

        challenge.panel.postDelayed(new HideDialogRunnable(this), 500);
    }

    FinishRunnable(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
