/*
 * A mutable float holder that starts at 1 until an evaluator writes animation fractions into it.
 */
package com.solletor.alarmclock;

public class AnimatedValue {
    final ViewDisable view;

    public float value;

    public AnimatedValue(ViewDisable view) {
        this.view = view;
        value = 1;
    }
}
