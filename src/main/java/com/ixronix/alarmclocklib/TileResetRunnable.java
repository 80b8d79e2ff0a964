package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * At seven time steps, hides the front image while the tile is edge-on, then restores its width.
 */
class TileResetRunnable implements Runnable {


    @Override
    public void run() {

        holder.frontImage.setVisibility(View.INVISIBLE);
        stepRunnable.challenge.tiles[tile].animate().scaleX(1f).setDuration(timeStep).start();
    }

    TileResetRunnable(SequenceStepRunnable stepRunnable, CardHolder holder, int tile, long timeStep) {
        this.stepRunnable = stepRunnable;
        this.holder = holder;
        this.tile = tile;
        this.timeStep = timeStep;
    }

    final SequenceStepRunnable stepRunnable;
    final CardHolder holder;
    final int tile;
    final long timeStep;
}
