/*
 * When the idle fade of the arithmetic background ends, closes the dialog with finish(false),
 * whereas the solved path through HideDialogRunnable passes true.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class TimeoutFadeListener implements Animator.AnimatorListener {


    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fadeRunnable.challenge.finish(false);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    TimeoutFadeListener(TimeoutFadeRunnable fadeRunnable) {
        this.fadeRunnable = fadeRunnable;
    }

    final TimeoutFadeRunnable fadeRunnable;
}
