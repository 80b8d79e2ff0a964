/*
 * Runs after the idle timeout passes with no touch: it fades the arithmetic panel and background
 * out over 300 ms and ends the dialog through TimeoutFadeListener.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class TimeoutFadeRunnable implements Runnable {


    @Override
    public void run() {
        // Clears any other pending post of this same runnable, so the fade starts only once.
        challenge.panel.removeCallbacks(challenge.idleRunnable);
        View v = challenge.findViewById(ResIds.arithmeticBackground);
        challenge.panel.animate().alpha(0f).setDuration(300).start();
        v.animate().alpha(0f).setDuration(300).setListener(new TimeoutFadeListener(this)).start();
    }

    TimeoutFadeRunnable(ArithmeticChallengeDialog challenge) {
        this.challenge = challenge;
    }

    final ArithmeticChallengeDialog challenge;
}
