/*
 * Counterpart of HolderFloatEvaluator for ViewSnooze: each evaluation stores the raw fraction, not
 * the interpolated float, in the holder and invalidates the view so that it redraws with that
 * value.
 */
package com.solletor.alarmclock;

import android.animation.FloatEvaluator;

public class SnoozeFloatEvaluator extends FloatEvaluator {
    final ViewSnooze view;
    SnoozeAnimatedValue holder;

    public SnoozeFloatEvaluator(ViewSnooze view, SnoozeAnimatedValue holder) {
        super();
        this.view = view;
        this.holder = holder;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float floatValue = super.evaluate(fraction, startValue, endValue);
        this.holder.value = fraction;
        this.view.invalidate();
        return floatValue;
    }
}
