/*
 * Value animator helper that animates a row's height. The start and end values are heights in
 * pixels: animating from 0 to 120 at fraction 0.5 makes the row 60 high. The SettingsItem is only
 * stored.
 */
package com.ixronix.alarmclocklib;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

/**
 * IntEvaluator that applies each evaluated value as the height of a view.
 */
class SettingsRowHeightEvaluator extends IntEvaluator {
	final SettingsItem item;
    private View view;

    public SettingsRowHeightEvaluator(SettingsItem item, View view) {
        this.item = item;
    	this.view = view;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // Every frame writes the height into the layout params and sets them again, so the row is
        // laid out anew at that height.
        int num = super.evaluate(fraction, startValue, endValue);
        // getLayoutParams is null for a view that was never added to a parent, so the view must be
        // attached before the animation starts.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = num;
        view.setLayoutParams(params);
        
        return num;
    }
}
