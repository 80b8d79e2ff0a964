/*
 * A memory challenge dialog that flips the tiles of a grid one after another and has the user
 * repeat the order. The constructor takes the grid size, step delay and sequence length from the
 * difficulty, and lengthLevel from the length. onCreate shows that much of a fixed 5 by 5 layout,
 * tags each used tile with a CardHolder, attaches one shared touch listener, starts the idle timer
 * and intro, and 1500 ms later hands over to SequenceStartRunnable. Playback runs through
 * stepRunnable and NextStepRunnable, and the other runnables are kept in fields so they can be
 * posted and cancelled by instance.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SequenceChallengeDialog extends DialogChallenge {

    /**
     * For example, diff2 gives a 4 by 4 grid of 16 tiles, 900 ms per shown step and a sequence of
     * 3 tiles.
     */
    public SequenceChallengeDialog(Activity activity, ChallengeListener listener, ChallengeLength length, ChallengeDifficulty diff) {
        super(activity, listener, length, diff);
        switch (diff) {
            case diff1:
                columns = 3;
                rows = 3;
                stepDelay = 1200;
                sequenceLength = 2;
                break;
            case diff2:
                columns = 4;
                rows = 4;
                stepDelay = 900;
                sequenceLength = 3;
                break;
            case diff3:
                columns = 4;
                rows = 5;
                stepDelay = 750;
                sequenceLength = 4;
                break;
            case diff4:
                columns = 5;
                rows = 5;
                stepDelay = 500;
                sequenceLength = 5;
                break;
        }

        switch (length) {
            case len1:
                lengthLevel = 1;
                break;
            case len2:
                lengthLevel = 2;
                break;
            case len3:
                lengthLevel = 3;
                break;
        }
    }

    int columns;
    int rows;
    /**
     * These match the size of the ResIds.sequenceTiles table, which the build loop in onCreate
     * walks in full.
     */
    final int maxColumns = 5;
    final int maxRows = 5;
    LinearLayout panel;
    FrameLayout[] tiles;
    long stepDelay;
    /**
     * SequenceStepRunnable divides the step time by this, so values above 1 play the sequence
     * faster.
     */
    float speedFactor = 1.f;
    int[] sequence;
    int sequenceLength;
    int lengthLevel;
    int replayCount = 0;
    /**
     * Index into sequence of the tile being shown; NextStepRunnable increments it before each
     * following step.
     */
    int stepIndex = -1;
    int lastTile = -1;
    int inputCount = 0;
    long lastStepTime;
    /**
     * SequenceStepRunnable sets this when the last tile of the sequence starts playing.
     */
    boolean sequenceDone;
    /**
     * Milliseconds before idleRunnable runs, shared by every instance; the timer restarts once
     * playback ends.
     */
    static long idleTimeout = 15000;



    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setOnDismissListener(new ChallengeDismissListener(this));

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        if (listener != null) {
            setCancelable(false);
        }

        setContentView(ResIds.sequenceChallengeLayout);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // tiles holds only the used tiles, filled row by row, so the tile at row i and column j
        // gets index i * columns + j; with 4 columns, row 2, column 1 is index 9.
        tiles = new FrameLayout[columns * rows];
        int tileCount = 0;

        // the layout holds a 5x5 grid; rows and columns beyond the difficulty's size are hidden
        for (int i = 0; i < maxRows; i++) {
            // Hiding the parent layout of a row's first tile removes the whole row, so its tiles
            // need no handling of their own.
            if (i >= this.rows) {
                FrameLayout rowf = (FrameLayout) findViewById(ResIds.sequenceTiles[i][0]);
                LinearLayout row = (LinearLayout) rowf.getParent();
                row.setVisibility(View.GONE);
                continue;
            }
            for (int j = 0; j < maxColumns; j++) {
                if (j >= this.columns) {
                    FrameLayout tile = (FrameLayout) findViewById(ResIds.sequenceTiles[i][j]);
                    tile.setVisibility(View.GONE);
                } else {
                    FrameLayout tile = (FrameLayout) findViewById(ResIds.sequenceTiles[i][j]);
                    ImageView frontImage = (ImageView) tile.findViewById(ResIds.tileFrontImage);
                    ImageView backImage = (ImageView) tile.findViewById(ResIds.tileBackImage);
                    // The front image is made INVISIBLE, not GONE, so it keeps its space while the
                    // back shows until a flip.
                    frontImage.setVisibility(View.INVISIBLE);
                    CardHolder cardHolder = new CardHolder(this, tileCount, frontImage, backImage);
                    tile.setTag(cardHolder);
                    tile.setOnTouchListener(tileTouchListener);
                    tiles[tileCount] = tile;
                    tileCount++;
                }
            }
        }
        panel = (LinearLayout) findViewById(ResIds.sequencePanel);
        panel.postDelayed(idleRunnable, idleTimeout);
        View v = findViewById(ResIds.sequenceBackground);
        panel.setAlpha(0f);
        panel.setScaleX(0.5f);
        panel.setScaleY(0.5f);
        panel.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .start();
        v.setAlpha(0f);
        v.animate().alpha(0.8f).setDuration(1500).start();
        // The sequence begins when the 1500 ms background fade has finished.
        panel.postDelayed(new SequenceStartRunnable(this), 1500);
    }



    Runnable stepRunnable = new SequenceStepRunnable(this);

    Runnable newSequenceRunnable = new SequenceShuffleTask(this);

    Runnable hideCardsRunnable = new CardHideAnimation(this);

    Runnable failRunnable = new ChallengeFailRunnable(this);

    Runnable correctTapRunnable = new ChallengeStepRunnable(this);

    Runnable successRunnable = new ChallengeSuccessExit(this);

    View.OnTouchListener tileTouchListener = new CardTouchListener(this);


    Runnable idleRunnable = new ChallengeGiveUpExit(this);









}
