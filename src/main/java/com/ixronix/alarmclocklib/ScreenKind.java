/*
 * Enumerates the activity and fragment screens as named constants.
 */
package com.ixronix.alarmclocklib;

enum ScreenKind {
	activityNewAlarm,
	activitySettingsAlarm,
	activityTimePicker,
	fragmentClock,
	fragmentTools,
	fragmentAlarms
}
