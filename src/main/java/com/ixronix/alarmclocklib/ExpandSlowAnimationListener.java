/*
 * Closes an ExpandSlowPreDrawListener animation by restoring wrap-content params on its layout and
 * running its end action.
 */
package com.ixronix.alarmclocklib;

import android.animation.Animator;
import android.widget.LinearLayout;

class ExpandSlowAnimationListener implements Animator.AnimatorListener {
	final ExpandSlowPreDrawListener preDrawListener;
	ExpandSlowAnimationListener(ExpandSlowPreDrawListener parent){
		preDrawListener=parent;
	}
	@Override
	public void onAnimationStart(Animator animation) {}
	@Override
	public void onAnimationEnd(Animator animation) {
	    	preDrawListener.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            //call next action
	        preDrawListener.view.removeCallbacks(preDrawListener.endAction);
            preDrawListener.endAction.run();
	}
	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
