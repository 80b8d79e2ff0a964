/*
 * Holds int constants naming text entries; the values are consecutive from 2131296256 to
 * 2131296260, in field order.
 */
package com.ixronix.alarmclocklib;

public final class StringResources {
    public static final int clock_time_x_days = 2131296256;
    public static final int clock_time_x_hours = 2131296257;
    public static final int clock_time_x_minutes = 2131296258;
    public static final int clock_time_x_seconds = 2131296259;
    public static final int x_minutes_suffix = 2131296260;
}
