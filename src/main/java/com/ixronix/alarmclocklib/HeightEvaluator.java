package com.ixronix.alarmclocklib;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each frame also writes the interpolated value into the view's layout height, e.g. fraction 0.5
 * from 100 to 200 sets 150.
 */
public class HeightEvaluator extends IntEvaluator {
    final AlarmListAdapter owner;
    private View view;

    public HeightEvaluator(AlarmListAdapter owner, View v) {
        super(); this.owner=owner;
        this.view = v;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        Integer value=super.evaluate(fraction, startValue, endValue);
        // Get layout params for our view
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Set the height
        layoutParams.height = value;

        // Apply the updated layout params to our view
        view.setLayoutParams(layoutParams);
        return value;
    }
}
