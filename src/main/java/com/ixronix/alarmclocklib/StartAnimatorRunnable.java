/*
 * Runs a 500 ms ease-in-out animation from 0 to 1 whose evaluator updates the time circle's hand
 * angles and redraws it on each frame, giving the picker's opening sweep.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

class StartAnimatorRunnable implements Runnable {
    final TimePickerPreDrawListener preDrawListener;

    StartAnimatorRunnable(TimePickerPreDrawListener listener) {
        preDrawListener = listener;
    }

    @Override
    public void run() {
        ValueAnimator animator = ValueAnimator.ofObject(new TimeCircleEvaluator(preDrawListener.timeCircle), 0, 1);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
