package com.ixronix.alarmclocklib;

public enum ClockStyle2 {
	none,
	withAnalog, 
	digital,
	words
}
