/*
 * Holds five animation resource ids as fixed int literals, so they are compile-time constants
 * usable as switch case labels.
 */
package com.solletor.alarmclock;

public final class AnimationResourceIds {
    public static final int plain_fade_in = 2130968576;

    public static final int plain_fade_out = 2130968577;

    public static final int settings_slider_set_value = 2130968578;

    public static final int settings_slider_set_value_bugfix = 2130968579;

    public static final int shrink_and_back = 2130968580;
}
