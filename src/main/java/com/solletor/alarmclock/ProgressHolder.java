/*
 * Shared progress value that ProgressEvaluator overwrites each frame; the view passed to the
 * constructor is not stored.
 */
package com.solletor.alarmclock;

public class ProgressHolder {
    public float value;

    public ProgressHolder(ViewCircle view) {
        // Starts at 1, the end of an animation, so the hands sit on their values before any
        // animation runs.
        value = 1;
    }
}
