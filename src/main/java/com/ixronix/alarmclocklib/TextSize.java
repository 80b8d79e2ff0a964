/*
 * Three text size choices: compact, normal and extrLarge.
 */
package com.ixronix.alarmclocklib;

public enum TextSize {
	compact,
	normal,
	extrLarge
	}
