/*
 * Keys of a ToneSettings store; each ordinal indexes its entry in pairs.
 */
package com.ixronix.alarmclocklib;

public enum ToneKey {
	volume,
	file,
	audioName,
	audioType,
	audioCatagory,
	nextIndex,
	nextSeek,
	fade
	}
