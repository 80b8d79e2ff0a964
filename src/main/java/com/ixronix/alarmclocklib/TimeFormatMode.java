/*
 * Three-way mode; ordinals match TIME_FORMAT_NAMES, with system as ordinal 2.
 */
package com.ixronix.alarmclocklib;

public enum TimeFormatMode {
    on,
    off,
    system
}
