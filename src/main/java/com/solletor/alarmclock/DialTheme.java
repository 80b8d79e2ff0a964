/*
 * Picks the tick and dot colour pair; grey gets the default pair.
 */
package com.solletor.alarmclock;

/**
 * Colour set of a DialRenderer.
 */
public enum DialTheme {
	white,
	grey,
	black
}
