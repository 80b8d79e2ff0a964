/*
 * Hour, minute or second; ClockHandData uses it to tag each hand.
 */
package com.ixronix.alarmclocklib;

public enum TimeUnit {
	hour,
	minute,
	second

}
