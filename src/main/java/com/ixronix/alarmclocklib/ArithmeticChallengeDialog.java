/*
 * A full-screen dialog that closes only once the user types the correct result of a set number of
 * addition or multiplication questions on an on-screen keypad, or after a stretch with no touches.
 * The constructor fixes the operand ranges and the number of rounds, and onCreate wires ten digit
 * keys plus OK and delete to one shared touch listener, starts the idle timer and plays an intro
 * whose end starts the first round. All state lives in package-private fields that the helper
 * runnables read and write: RoundStartRunnable draws a question, DigitTouchListener collects
 * digits and calls checkAnswer, WinRoundRunnable or FailRunnable close the round, and
 * FinishRunnable or TimeoutFadeRunnable end the dialog.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArithmeticChallengeDialog extends DialogChallenge {

    /**
     * roundsToWin is the number of correct answers needed, 1 to 3 for len1 to len3;
     * configureDifficulty is called only after operation and difficulty are assigned, because it
     * reads both.
     */
    public ArithmeticChallengeDialog(Activity activity, ChallengeListener listener, ChallengeLength length, ChallengeDifficulty diff, Operation operation) {
        super(activity, listener, length, diff);
        this.operation = operation;
        // Kept in a field of its own because DigitTouchListener lowers it after three wrong
        // answers and then recomputes the ranges.
        this.difficulty = diff;
        configureDifficulty();

        switch (length) {
            case len1:
                roundsToWin = 1;
                break;
            case len2:
                roundsToWin = 2;
                break;
            case len3:
                roundsToWin = 3;
                break;
        }
    }

    Operation operation;
    ChallengeDifficulty difficulty;
    int minFirstOperand;
    int maxFirstOperand;
    int minSecondOperand;
    int maxSecondOperand;
    int firstOperand;
    int secondOperand;
    /**
     * Index of the slot the blinking cursor marks, which is the next empty slot, capped at the
     * last slot (2).
     */
    int answerCursor;
    long lastTouchTime;
    LinearLayout panel;

    /**
     * Each key's tag carries its value, 0 to 9 for digits and the negative okTag or deleteTag for
     * the other two, so one listener can tell every key apart.
     */
    FrameLayout[] digitButtons = new FrameLayout[10];
    FrameLayout okButton;
    FrameLayout deleteButton;
    static int okTag = -1;
    static int deleteTag = -2;

    TextView questionText;
    TextView[] answerSlots = new TextView[3];
    boolean challengeActive;

    /**
     * Milliseconds without a touch before idleRunnable fades the dialog out; because it is static,
     * every instance shares it.
     */
    static long idleTimeout = 20000;
    int solvedRounds = 0;
    int roundsToWin;
    int enteredCount;
    /**
     * Counts wrong answers across all rounds of this dialog; the difficulty drop happens only when
     * it reaches exactly 3.
     */
    int wrongAttempts = 0;
    /**
     * Digits typed this round, most significant first; RoundStartRunnable fills them with -1, and
     * only indices 0 to enteredCount are read.
     */
    int[] enteredDigits = new int[3];
    boolean cursorBlinkOn = false;
    boolean blinkEnabled = false;

    /**
     * Each runnable is created once per dialog and reused, so that removeCallbacks, which matches
     * by instance, can cancel a pending post.
     */
    Runnable blinkRunnable = new BlinkRunnable(this);

    Runnable nextRoundRunnable = new RoundStartRunnable(this);



    /**
     * Rebuilds the typed number and compares it with the true result; for example, digits 1, 4, 4
     * with enteredCount 2 give 144, which matches 12 X 12. An empty entry gives -1, which no
     * result can equal, since every operand range starts at 1 or more.
     */
    boolean checkAnswer() {
        int solution = -1;
        switch (operation) {
            case addition:
                solution = firstOperand + secondOperand;
                break;
            case multiplication:
                solution = firstOperand * secondOperand;
                break;
        }
        // enteredCount is the index of the last entered digit, -1 when nothing was entered
        int answer = -1;
        switch (enteredCount) {
            case -1:
                answer = -1;
                break;
            case 0:
                answer = enteredDigits[0];
                break;
            case 1:
                answer = 10 * enteredDigits[0] + enteredDigits[1];
                break;
            case 2:
                answer = 100 * enteredDigits[0] + 10 * enteredDigits[1] + enteredDigits[2];
                break;
            default:
                answer = 0;
        }
        return answer == solution;
    }

    /**
     * The largest possible results, 100 + 100 = 200 and 12 X 12 = 144, both fit the three answer
     * slots. New ranges apply from the next RoundStartRunnable draw, not to a question already on
     * screen.
     */
    void configureDifficulty() {
        switch (operation) {
            case addition:
                switch (difficulty) {
                    case diff1:
                        minFirstOperand = 1;
                        maxFirstOperand = 5;
                        minSecondOperand = 1;
                        maxSecondOperand = 5;
                        break;
                    case diff2:
                        minFirstOperand = 2;
                        maxFirstOperand = 10;
                        minSecondOperand = 2;
                        maxSecondOperand = 10;
                        break;
                    case diff3:
                        minFirstOperand = 15;
                        maxFirstOperand = 30;
                        minSecondOperand = 15;
                        maxSecondOperand = 30;
                        break;
                    case diff4:
                        minFirstOperand = 20;
                        maxFirstOperand = 100;
                        minSecondOperand = 20;
                        maxSecondOperand = 100;
                        break;
                }
                break;
            case multiplication:
                switch (difficulty) {
                    case diff1:
                        minFirstOperand = 1;
                        maxFirstOperand = 5;
                        minSecondOperand = 1;
                        maxSecondOperand = 3;
                        break;
                    case diff2:
                        minFirstOperand = 2;
                        maxFirstOperand = 10;
                        minSecondOperand = 2;
                        maxSecondOperand = 5;
                        break;
                    case diff3:
                        minFirstOperand = 2;
                        maxFirstOperand = 10;
                        minSecondOperand = 2;
                        maxSecondOperand = 10;
                        break;
                    case diff4:
                        minFirstOperand = 4;
                        maxFirstOperand = 12;
                        minSecondOperand = 4;
                        maxSecondOperand = 12;
                        break;
                }
                break;
        }
    }


    Runnable failRunnable = new FailRunnable(this);

    Runnable winRoundRunnable = new WinRoundRunnable(this);

    Runnable finishRunnable = new FinishRunnable(this);

    View.OnTouchListener digitTouchListener = new DigitTouchListener(this);


    /**
     * The window feature request has to come before setContentView, and the full-screen size is
     * applied only after the content is set.
     */
    @Override
    protected void onCreate (Bundle bundle) {
        super.onCreate(bundle);

        setOnDismissListener(new ArithmeticDismissListener(this));

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // While a listener is waiting for the outcome, the back key cannot cancel the dialog.
        if (listener != null) {
            setCancelable(false);
        }

        setContentView(ResIds.arithmeticChallengeLayout);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < 10; i++) {
            digitButtons[i] = (FrameLayout) findViewById(ResIds.arithmeticDigitButtons[i]);
            digitButtons[i].setTag(i);
            digitButtons[i].setOnTouchListener(digitTouchListener);
            TextView t = (TextView) digitButtons[i].findViewById(ResIds.buttonLabel);
            t.setText(String.format("%d", i));
        }

        okButton = (FrameLayout) findViewById(ResIds.arithmeticOkButton);
        deleteButton = (FrameLayout) findViewById(ResIds.arithmeticDeleteButton);
        questionText = (TextView) findViewById(ResIds.arithmeticQuestion);
        answerSlots[0] = (TextView) findViewById(ResIds.arithmeticAnswer1);
        answerSlots[1] = (TextView) findViewById(ResIds.arithmeticAnswer2);
        answerSlots[2] = (TextView) findViewById(ResIds.arithmeticAnswer3);
        questionText.setAlpha(0f);
        answerSlots[0].setText("");
        answerSlots[1].setText("");
        answerSlots[2].setText("");

        TextView t = (TextView) okButton.findViewById(ResIds.buttonLabel);
        t.setText(activity.getString(android.R.string.ok));
        okButton.setTag(okTag);
        okButton.setOnTouchListener(digitTouchListener);
        t = (TextView) deleteButton.findViewById(ResIds.buttonLabel);
        t.setText("<<");
        deleteButton.setTag(deleteTag);
        deleteButton.setOnTouchListener(digitTouchListener);

        panel = (LinearLayout) findViewById(ResIds.arithmeticPanel);
        // The idle timer runs from the moment the dialog opens, and each touch re-posts it.
        panel.postDelayed(idleRunnable, idleTimeout);

        View v = findViewById(ResIds.arithmeticBackground);
        panel.setAlpha(0f);
        panel.setScaleX(0.5f);
        panel.setScaleY(0.5f);
        // IntroEndListener starts the first round when this 500 ms grow-in ends, so no question
        // appears before then.
        panel.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .setListener(new IntroEndListener(this))
                .start();
        v.setAlpha(0f);
        v.animate().alpha(0.8f).setDuration(1500).start();
    }


    /**
     * Although it is declared after onCreate, this field initializer runs during construction, so
     * idleRunnable already exists when onCreate posts it.
     */
    Runnable idleRunnable = new TimeoutFadeRunnable(this);
}
