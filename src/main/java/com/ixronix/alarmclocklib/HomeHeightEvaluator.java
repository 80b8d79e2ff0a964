/*
 * Integer evaluator for the home screen that applies each interpolated value as a view's layout
 * height, so a height animation resizes the view frame by frame.
 */
package com.ixronix.alarmclocklib;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

public class HomeHeightEvaluator extends IntEvaluator {

	final ActivityHome home;
	
	private View view;
	
	public HomeHeightEvaluator(ActivityHome home, View view) {
		this.home = home;
		this.view = view;
	}
	
	@Override
	public Integer evaluate(float fraction, Integer startValue, Integer endValue) {

		// IntEvaluator gives start plus fraction times the span, and the same value is returned so
		// the animator still sees it.
		int value = super.evaluate(fraction, startValue, endValue);
		
		ViewGroup.LayoutParams params = view.getLayoutParams();
		
		params.height = value;
		view.setLayoutParams(params);
		
		return value;
	}
	
}
