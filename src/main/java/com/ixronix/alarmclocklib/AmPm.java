/*
 * AM or PM; ordinals match AM_PM_NAMES, and alarms default to am.
 */
package com.ixronix.alarmclocklib;

public enum AmPm {
    am,
    pm
}
