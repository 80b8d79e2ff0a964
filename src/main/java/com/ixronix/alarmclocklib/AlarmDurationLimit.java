/*
 * Ring-length limits; ordinals match positions in AlarmPreferences.DURATION_NAMES, and alarms
 * default to min30.
 */
package com.ixronix.alarmclocklib;

public enum AlarmDurationLimit {
    min10,
    min30,
    hr1,
    noLimit
}
