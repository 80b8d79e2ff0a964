package com.ixronix.alarmclocklib;

public enum AlarmState2 {
    alarm,
    preAlarm,
    continuePreAlarm,
    stopped
}
