/*
 * Hour, minute and second units; ToolTimerSettings defaults its current unit to minute's ordinal.
 */
package com.ixronix.alarmclocklib;

enum HmsPart {
	hour,minute,second
}
