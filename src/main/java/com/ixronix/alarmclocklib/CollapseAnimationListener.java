/*
 * Finishes a CollapsePreDrawListener height animation by giving its layout MATCH_PARENT width and
 * WRAP_CONTENT height, so the row sizes itself from its content afterwards.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;
import android.widget.LinearLayout;

class CollapseAnimationListener implements Animator.AnimatorListener{
	final CollapsePreDrawListener preDrawListener;
	CollapseAnimationListener(CollapsePreDrawListener parent){
		preDrawListener=parent;
	}
@Override
public void onAnimationStart(Animator animation) {}
@Override
public void onAnimationEnd(Animator animation) {
	//trade up for dynamic layout
	preDrawListener.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
}
/**
 * Repeats the end reset, so the layout params are restored even when the animator is cancelled
 * part way.
 */
@Override
public void onAnimationCancel(Animator animation) {
	//trade up for dynamic layout
	preDrawListener.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
}
@Override
public void onAnimationRepeat(Animator animation) {}
}
