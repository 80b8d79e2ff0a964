package com.ixronix.alarmclocklib;

/**
 * Four miscellaneous option constants, usable by name or ordinal.
 */
public enum MiscOption {
	lifeTime,
	geekUp,
	peach,
	jamAM 
	}
