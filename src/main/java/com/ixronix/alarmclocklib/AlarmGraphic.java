/*
 * Alarm graphics; ordinals match positions in AlarmPreferences.GRAPHIC_NAMES, and alarms default
 * to basicAlarmClock.
 */
package com.ixronix.alarmclocklib;

public enum AlarmGraphic {
    basicAlarmClock,
    work,
    school,
    party,
    veryImportant,
    lazyDay
}
