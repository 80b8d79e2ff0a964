/*
 * Ordinals follow declaration order: none 0, withAnalog 1, digital 2, words 3.
 */
package com.ixronix.alarmclocklib;

public enum ClockFaceType {
	none,
	withAnalog, 
	digital,
	words
}
