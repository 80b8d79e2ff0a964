/*
 * Restores a view to full opacity and unit scale on both axes when its animation ends or is
 * cancelled, so an interrupted animation does not leave it faded or resized.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;
import android.view.View;

class ViewResetAnimationListener implements Animator.AnimatorListener{
	final AlarmListAdapter owner;
	final View view;
	ViewResetAnimationListener(AlarmListAdapter parent,View vewParam){
		owner=parent;
		view=vewParam;
	}
@Override
public void onAnimationStart(Animator animation) {}
@Override
public void onAnimationEnd(Animator animation) {
	view.setAlpha(1.0f);
	view.setScaleX(1.0f);
	view.setScaleY(1.0f);
}
@Override
public void onAnimationCancel(Animator animation) {
	view.setAlpha(1.0f);
	view.setScaleX(1.0f);
	view.setScaleY(1.0f);		
}
@Override
public void onAnimationRepeat(Animator animation) {}
}
