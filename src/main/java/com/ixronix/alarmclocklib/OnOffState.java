/*
 * Two-state switch; ordinals match ON_OFF_NAMES, so on is 0 and off is 1.
 */
package com.ixronix.alarmclocklib;

public enum OnOffState {
    on,
    off
}
