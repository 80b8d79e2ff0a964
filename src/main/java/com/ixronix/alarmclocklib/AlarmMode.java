package com.ixronix.alarmclocklib;

/**
 * Status of an alarm at a moment; none means not sounding.
 */
public enum AlarmMode {
	// codes for the status of an alarm at a point in time
	none, alarm, preAlarm, snooze, preAlarmSnooze
}
