/*
 * Float evaluator with a side effect: each animation step passes the interpolated value to
 * fillHandAngles and redraws the circle view from the current state.
 */
package com.ixronix.alarmclocklib;

import android.animation.FloatEvaluator;

class TimeCircleEvaluator extends FloatEvaluator {
    final ActivityPickerTimeCircle timeCircle;

    TimeCircleEvaluator(ActivityPickerTimeCircle parent) {
        timeCircle = parent;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float value = super.evaluate(fraction, startValue, endValue).floatValue();
        timeCircle.fillHandAngles(value);
        timeCircle.circleView.applyState(timeCircle.circleState, false, false);
        return value;
    }
}
