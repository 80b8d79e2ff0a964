/*
 * Lists the settable clock fields; ClockState sizes its values array from this count.
 */
package com.ixronix.alarmclocklib;

public enum AlarmField {
	hour,
	minute,
	preAlarm,
	snoozeLimit,
	pullForward,
	pushBack,
	timerHour,
	timerMinute,
	timerSecond,
	none
}
