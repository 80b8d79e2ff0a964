/*
 * Twelve-hour am or pm marker, with none where no marker applies.
 */
package com.ixronix.alarmclocklib;

public enum Meridiem {
	am,
	pm,
	none
}
