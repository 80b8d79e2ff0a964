/*
 * Animator listener that runs an optional Runnable when the animation ends, and does nothing at
 * start, cancel or repeat.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class EndActionAnimationListener implements Animator.AnimatorListener{
	final AlarmListAdapter owner;
	final Runnable action;
	EndActionAnimationListener(AlarmListAdapter parent,Runnable actParam){
		owner=parent;
		action=actParam;
	}
	@Override
	public void onAnimationStart(Animator animation) {}
	@Override
	public void onAnimationEnd(Animator animation) {
		// A null action is allowed and simply skipped.
		if (action!=null) action.run();
	}
	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
