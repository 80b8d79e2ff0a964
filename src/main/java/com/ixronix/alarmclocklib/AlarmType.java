/*
 * Holds only timer, whose ordinal 0 is its alarm index.
 */
package com.ixronix.alarmclocklib;

/**
 * Ordinal is the alarm index, so timer must stay first.
 */
public enum AlarmType {
	timer,
};
