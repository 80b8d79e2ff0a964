/*
 * Snooze intervals; ordinals match positions in AlarmPreferences.SNOOZE_INTERVAL_NAMES.
 */
package com.ixronix.alarmclocklib;

public enum SnoozeInterval {
    instant,
    sec3,
    sec10,
    sec30,
    min1,
    min3,
    min5
}
