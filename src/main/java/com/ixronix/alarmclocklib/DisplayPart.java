package com.ixronix.alarmclocklib;

/**
 * Identifies parts of the clock display, with none meaning no part.
 */
public enum DisplayPart {
	hour,
	minute,
	am,
	pm,
	leftMode,
	middleMode,
	rightMode,
	none
}
