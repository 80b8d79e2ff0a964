package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Shows the front image while the tile is edge-on at scale 0, then widens it again, giving a flip.
 */
class TileFlashOnRunnable implements Runnable {


    @Override
    public void run() {

        holder.frontImage.setVisibility(View.VISIBLE);
        stepRunnable.challenge.tiles[tile].animate().scaleX(1f).setDuration(timeStep).start();

    }

    TileFlashOnRunnable(SequenceStepRunnable stepRunnable, CardHolder holder, int tile, long timeStep) {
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
