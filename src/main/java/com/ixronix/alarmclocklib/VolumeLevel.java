/*
 * Nine volume steps from veryLow to full; ToneSettings defaults to full.
 */
package com.ixronix.alarmclocklib;

public enum VolumeLevel {
	veryLow,
	v2,
	v3,
	v4,
	v5,
	v6,
	v7,
	v8,
	full
	}
