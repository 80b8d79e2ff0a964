/*
 * Runs once, just before the next draw of a row. It removes itself, animates the row's height from
 * zero up to its measured height over 400 ms and marks the item shown. Returning false cancels
 * that draw pass.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final View view;
	final SettingsItem item;
	
	ExpandOnPreDrawListener(SettingsItem item, View view) {
		this.item = item;
		this.view = view;
	}
	
	@Override
	public boolean onPreDraw() {
	    view.getViewTreeObserver().removeOnPreDrawListener(this);
	    ValueAnimator heightAnimation = ValueAnimator.ofObject(new SettingsRowHeightEvaluator(item, view), 0, view.getHeight());
	    heightAnimation.setDuration(400);
	    heightAnimation.start();
	    item.visibility = ItemVisibility.view;
	    return false;
	}
}
