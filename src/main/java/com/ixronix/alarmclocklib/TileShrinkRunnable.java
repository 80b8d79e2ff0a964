package com.ixronix.alarmclocklib;

/**
 * At six time steps, folds the tile back to edge-on.
 */
class TileShrinkRunnable implements Runnable {


    @Override
    public void run() {

        stepRunnable.challenge.tiles[tile].animate().scaleX(0).setDuration(timeStep).start();
    }

    TileShrinkRunnable(SequenceStepRunnable sequencesteprunnable, int i, long l) {
        stepRunnable = sequencesteprunnable;
        tile = i;
        timeStep = l;
    }

    final SequenceStepRunnable stepRunnable;
    final int tile;
    final long timeStep;
}
