package com.solletor.alarmclock;

public class ProgressHolder {
    final ViewCircle view;

    public float value;

    public ProgressHolder(ViewCircle view) {
        this.view = view;
        // Starts at 1, the end of an animation, so the hands sit on their values before any
        // animation runs.
        value = 1;
    }
}
