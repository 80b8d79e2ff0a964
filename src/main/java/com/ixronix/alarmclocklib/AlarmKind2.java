package com.ixronix.alarmclocklib;

/**
 * alarm is the default ClockState kind, and none the default altKind.
 */
public enum AlarmKind2 {
	preAlarm,
	alarm,
	snoozeLimit,
	pullForward,
	pushBack,
	timerHour,
	timerMinute,
	timerSecond,
	none
	
}
