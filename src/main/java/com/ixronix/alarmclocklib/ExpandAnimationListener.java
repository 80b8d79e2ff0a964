/*
 * Completes an ExpandPreDrawListener animation by restoring wrap-content params on the layout,
 * then either runs the end action or resets the adapter's action and animation state.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;
import android.widget.LinearLayout;

class ExpandAnimationListener implements Animator.AnimatorListener{
	final ExpandPreDrawListener preDrawListener;
	ExpandAnimationListener(ExpandPreDrawListener parent){
		preDrawListener=parent;
	}
@Override
public void onAnimationStart(Animator animation) {}
@Override
public void onAnimationEnd(Animator animation) {
	//trade up for dynamic layout
	preDrawListener.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
	// Drops any copy of endAction still posted on the view, so it runs only from here.
	preDrawListener.view.removeCallbacks(preDrawListener.endAction);
	// Any newAlarmPosition above -2, for example -1 or 0, continues the sequence; -2 or lower ends
	// it and redraws.
	if (preDrawListener.owner.newAlarmPosition>-2){
		preDrawListener.endAction.run();
	} else{
		preDrawListener.owner.pendingAction=ItemDragMode.none;
		preDrawListener.owner.animState=AnimationState.none;
		preDrawListener.owner.notifyDataSetChanged();
	}
}
@Override
public void onAnimationCancel(Animator animation) {}
@Override
public void onAnimationRepeat(Animator animation) {}
}
