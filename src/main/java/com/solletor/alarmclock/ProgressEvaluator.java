/*
 * FloatEvaluator with a side effect: each interpolated value is written into the shared
 * ProgressHolder and the ViewCircle is invalidated, so the view redraws with the new progress on
 * every animator frame.
 */
package com.solletor.alarmclock;

import android.animation.FloatEvaluator;

public class ProgressEvaluator extends FloatEvaluator {
    final ViewCircle view;
    ProgressHolder holder;

    public ProgressEvaluator(ViewCircle view, ProgressHolder holder) {
        super();
        this.view = view;
        this.holder = holder;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        // Example: from 0 to 1 at fraction 0.25, it stores and returns 0.25.
        float floatValue = super.evaluate(fraction, startValue, endValue);

        // Stores the evaluated value, not the fraction, so a run started at 1 - value resumes
        // where an interrupted one stopped. The invalidate redraws the view on every frame.
        this.holder.value = floatValue;
        view.invalidate();

        return floatValue;
    }
}
