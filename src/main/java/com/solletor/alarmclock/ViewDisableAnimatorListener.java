/*
 * Listener for spin animators: when a spin animation ends it resets spinState to 0 and redraws,
 * returning every chevron to darkColor; cancel, repeat and start do nothing.
 */
package com.solletor.alarmclock;

import android.animation.Animator;

class ViewDisableAnimatorListener implements Animator.AnimatorListener {
    final ViewDisable view;

    ViewDisableAnimatorListener(ViewDisable view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.spinState.value = 0;
        view.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
