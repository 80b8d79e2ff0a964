/*
 * Animator listener that runs one Runnable when an animation ends and ignores start, cancel and
 * repeat; the owning adapter is kept in a field but never read by this class.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;

class PanelCollapseEndListener implements Animator.AnimatorListener{
	final AlarmListAdapter owner;
	final Runnable action;
	PanelCollapseEndListener(AlarmListAdapter parent,Runnable actParam){
		owner=parent;
		action=actParam;
	}
	@Override
	public void onAnimationStart(Animator animation) {}
	@Override
	public void onAnimationEnd(Animator animation) {
		// Same as EndActionAnimationListener: action runs on end, including after a cancel, and
		// null is skipped.
		if (action!=null) action.run();
	}
	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
