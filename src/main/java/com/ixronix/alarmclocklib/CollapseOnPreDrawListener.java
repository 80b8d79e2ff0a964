/*
 * Runs once, just before the next draw of a row. It removes itself, animates the row's height from
 * its measured height down to zero over 400 ms and marks the item hidden. Returning false cancels
 * that draw pass.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

class CollapseOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final View view;
	final SettingsItem item;
	
	CollapseOnPreDrawListener(SettingsItem item, View view) {
		this.item = item;
		this.view = view;
	}
	
	@Override
	public boolean onPreDraw() {
	    view.getViewTreeObserver().removeOnPreDrawListener(this);
	    ValueAnimator heightAnimation = ValueAnimator.ofObject(new SettingsRowHeightEvaluator(item, view), view.getHeight(), 0);
	    heightAnimation.setDuration(400);
	    heightAnimation.start();
	    item.visibility = ItemVisibility.hidden;
	    return false;
	}
}
