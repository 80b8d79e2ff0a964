/*
 * Hides the on/off label once its shrink animation ends, taking it out of the layout.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationEnd implements Animator.AnimatorListener {
    final AlarmOnOffClickListener owner;

    HideOnAnimationEnd(AlarmOnOffClickListener owner) { this.owner=owner; }

    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) {  }

    /**
     * Only the end event acts; a cancelled animation also reaches onAnimationEnd, so the label
     * hides then too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.pushedText.setVisibility(View.GONE);
    }
}
