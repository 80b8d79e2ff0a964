/*
 * One-shot pre-draw listener that starts a 300 ms height animation through HeightEvaluator, from
 * the layout's current height down to 0. ExpandAnimationListener then decides whether endAction
 * follows.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final AlarmListAdapter owner;
	final LinearLayout layout;
	final View view;
	final Runnable endAction;
	ExpandPreDrawListener(AlarmListAdapter parent,LinearLayout layParam,View vewParam,Runnable actParam){
		owner=parent;
		layout=layParam;
		view=vewParam;
		endAction=actParam;
	}
	@Override
	public boolean onPreDraw() {
	   // Removed before animating so later frames don't start another animator; returning false
	   // cancels this draw pass.
	   layout.getViewTreeObserver().removeOnPreDrawListener(this);
	   ValueAnimator heightAnim=ValueAnimator.ofObject(new HeightEvaluator(owner,layout), layout.getHeight(), 0);
	   heightAnim.setDuration(300); 
	   heightAnim.addListener(new ExpandAnimationListener(this));
	   heightAnim.start();
	   return false;
	}
}
