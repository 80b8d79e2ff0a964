/*
 * Alarm colours; each ordinal is the index of its name in AlarmPreferences.COLOR_NAMES.
 */
package com.ixronix.alarmclocklib;

public enum AlarmColor {
    orange,
    blue,
    purple,
    green,
    red
}
