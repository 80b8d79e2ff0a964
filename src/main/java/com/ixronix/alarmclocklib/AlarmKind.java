package com.ixronix.alarmclocklib;

/**
 * Two kinds only; the time picker switches on AlarmKind2 instead of this enum.
 */
public enum AlarmKind {
    alarm,
    preAlarm
}
