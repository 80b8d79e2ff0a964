/*
 * Alert display modes; ordinals match ALERT_DISPLAY_NAMES, and alarms default to keepOn.
 */
package com.ixronix.alarmclocklib;

public enum AlertDisplayMode {
    keepOn,
    allowSleep
}
