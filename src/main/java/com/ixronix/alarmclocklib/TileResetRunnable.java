package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * At seven time steps, hides the front image while the tile is edge-on, then restores its width.
 */
class TileResetRunnable implements Runnable {


    @Override
    public void run() {

        t.frontImage.setVisibility(View.INVISIBLE);
        stepRunnable.challenge.tiles[tile].animate().scaleX(1f).setDuration(timeStep).start();
    }

    TileResetRunnable(SequenceStepRunnable sequencesteprunnable, CardHolder t2, int i, long l) {
        stepRunnable = sequencesteprunnable;
        t = t2;
        tile = i;
        timeStep = l;
    }

    final SequenceStepRunnable stepRunnable;
    final CardHolder t;
    final int tile;
    final long timeStep;
}
