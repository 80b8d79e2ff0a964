/*
 * Result of Alarm.computeAlarmState; -1 times mean not set.
 */
package com.ixronix.alarmclocklib;

public class AlarmState {
	public AlarmMode status = AlarmMode.none;
	public long nextAlarmTime = -1;
	public long nextPreAlarmTime = -1;
}
