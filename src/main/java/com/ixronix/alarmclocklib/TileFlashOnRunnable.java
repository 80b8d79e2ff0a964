package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Shows the front image while the tile is edge-on at scale 0, then widens it again, giving a flip.
 */
class TileFlashOnRunnable implements Runnable {


    @Override
    public void run() {

        t.frontImage.setVisibility(View.VISIBLE);
        stepRunnable.challenge.tiles[tile].animate().scaleX(1f).setDuration(timeStep).start();

    }

    TileFlashOnRunnable(SequenceStepRunnable sequencesteprunnable, CardHolder t2, int j, long l) {
        stepRunnable = sequencesteprunnable;
        t = t2;
        tile = j;
        timeStep = l;
    }

    final SequenceStepRunnable stepRunnable;
    final CardHolder t;
    final int tile;
    final long timeStep;
}
