/*
 * Holds two boolean resource ids as fixed int compile-time constants.
 */
package com.solletor.alarmclock;

public final class BooleanResourceIds {
    public static final int alarm_snooze_shift_text_up = 2131361792;
    public static final int is_landscape = 2131361793;
}
