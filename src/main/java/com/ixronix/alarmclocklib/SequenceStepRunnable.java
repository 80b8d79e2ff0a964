/*
 * Plays one tile of the sequence as a flip and chains the next step through NextStepRunnable. Once
 * stepIndex is past the end, it restarts the idle timer so the user gets the full timeout to
 * answer.
 */
package com.ixronix.alarmclocklib;

class SequenceStepRunnable implements Runnable {


        @Override
        public void run() {
            // one flip half takes an eighth of the step delay
            long timeStep = (long) (challenge.stepDelay / 8 / challenge.speedFactor);
            if (challenge.stepIndex == challenge.sequence.length - 1) {
                challenge.sequenceDone = true;
            }
            if (challenge.stepIndex < challenge.sequence.length) {
                int tile = challenge.sequence[challenge.stepIndex];
                final CardHolder holder = (CardHolder) challenge.tiles[tile].getTag();
                // With t as timeStep, the tile shrinks edge-on over t, shows its front and widens
                // at t, shrinks again at 6t, and hides its front and widens at 7t, when the next
                // step also starts. For stepDelay 1200 and speedFactor 1, t is 150 ms, so the tile
                // shows fully from 300 to 900 ms.
                challenge.tiles[tile].animate().scaleX(0f).setDuration(timeStep).start();
                challenge.tiles[tile].postDelayed(new TileFlashOnRunnable(this, holder, tile, timeStep), timeStep);
                challenge.tiles[tile].postDelayed(new TileShrinkRunnable(this, tile, timeStep), timeStep * 6);
                challenge.tiles[tile].postDelayed(new TileResetRunnable(this, holder, tile, timeStep), timeStep * 7);
                challenge.tiles[tile].postDelayed(new NextStepRunnable(this), timeStep * 7);
            } else {
                challenge.panel.removeCallbacks(challenge.idleRunnable);
                challenge.panel.postDelayed(challenge.idleRunnable, SequenceChallengeDialog.idleTimeout);
            }
        }

        SequenceStepRunnable(SequenceChallengeDialog challengeDialog) {
            challenge = challengeDialog;
        }

    final SequenceChallengeDialog challenge;


}
