/*
 * Same one-shot height animation as ExpandPreDrawListener, from the layout's current height to 0,
 * but over 500 ms. It is finished by ExpandSlowAnimationListener, which always runs endAction.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ExpandSlowPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
	final AlarmListAdapter owner;
	final LinearLayout layout;
	final View view;
	final Runnable endAction;
	ExpandSlowPreDrawListener(AlarmListAdapter parent,LinearLayout layParam,View vewParam,Runnable actParam){
		owner=parent;
		layout=layParam;
		view=vewParam;
		endAction=actParam;
	}
	@Override
	public boolean onPreDraw() {
	   // Unregistering keeps this to a single animator, and returning false cancels the current
	   // draw.
	   layout.getViewTreeObserver().removeOnPreDrawListener(this);
	   ValueAnimator heightAnim=ValueAnimator.ofObject(new HeightEvaluator(owner,layout), layout.getHeight(), 0);
	   heightAnim.setDuration(500); 
	   heightAnim.addListener(new ExpandSlowAnimationListener(this));
	   heightAnim.start();
	   return false;
    }
}
