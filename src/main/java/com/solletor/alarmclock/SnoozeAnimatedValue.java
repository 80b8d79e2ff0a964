/*
 * A mutable float holder for ViewSnooze animations that starts at 1 until an evaluator writes it.
 */
package com.solletor.alarmclock;

public class SnoozeAnimatedValue {
    final ViewSnooze view;

    public float value;

    public SnoozeAnimatedValue(ViewSnooze view) {super();
        this.view = view;
        value = 1;
    }
}
