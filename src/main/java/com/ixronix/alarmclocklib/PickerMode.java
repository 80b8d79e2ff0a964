/*
 * Modes a picker can take; none marks that no mode applies.
 */
package com.ixronix.alarmclocklib;

/**
 * alarm is the default ClockState kind, and none the default altKind.
 */
public enum PickerMode {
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
