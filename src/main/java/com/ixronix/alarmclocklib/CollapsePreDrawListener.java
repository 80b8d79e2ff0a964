/*
 * Runs once before the layout's next draw and starts a 300 ms ValueAnimator from 0 to the layout's
 * current height through HeightEvaluator; CollapseAnimationListener restores wrap-content params
 * when it stops.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class CollapsePreDrawListener implements ViewTreeObserver.OnPreDrawListener{
	final AlarmListAdapter owner;
	final LinearLayout layout;
	CollapsePreDrawListener(AlarmListAdapter parent,LinearLayout layParam){
		owner=parent;
		layout=layParam;
	}
@Override
public boolean onPreDraw() {
	// Unregistering first makes this a one-shot listener, and returning false then cancels the
	// current draw pass.
	layout.getViewTreeObserver().removeOnPreDrawListener(this);
    ValueAnimator heightAnim=ValueAnimator.ofObject(new HeightEvaluator(owner,layout), 0,layout.getHeight());
    heightAnim.setDuration(300);
    heightAnim.addListener(new CollapseAnimationListener(this));
    heightAnim.start();
    return false;
}
}
