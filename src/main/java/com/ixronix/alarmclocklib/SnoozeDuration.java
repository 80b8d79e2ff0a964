/*
 * Snooze lengths; ordinals match SNOOZE_DURATION_NAMES, where the alarm default min10 is 4.
 */
package com.ixronix.alarmclocklib;

public enum SnoozeDuration {
    min1,
    min3,
    min5,
    min8,
    min10,
    min12,
    min15,
    min30
}
