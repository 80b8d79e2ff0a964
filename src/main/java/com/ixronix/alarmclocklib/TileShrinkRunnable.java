/*
 * Six time steps into a sequence step, narrows the shown tile to zero width over one time step,
 * which is the first half of flipping it back.
 */
package com.ixronix.alarmclocklib;

class TileShrinkRunnable implements Runnable {


    @Override
    public void run() {

        stepRunnable.challenge.tiles[tile].animate().scaleX(0).setDuration(timeStep).start();
    }

    TileShrinkRunnable(SequenceStepRunnable stepRunnable, int tile, long timeStep) {
        this.stepRunnable = stepRunnable;
        this.tile = tile;
        this.timeStep = timeStep;
    }

    final SequenceStepRunnable stepRunnable;
    final int tile;
    final long timeStep;
}
