package com.ixronix.alarmclocklib;

/**
 * Two kinds only; the time picker switches on PickerMode instead of this enum.
 */
public enum AlarmKind {
    alarm,
    preAlarm
}
