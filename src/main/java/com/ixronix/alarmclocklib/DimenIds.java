/*
 * Holds the activity margin dimension resource ids as public static final ints.
 */
package com.ixronix.alarmclocklib;

public final class DimenIds {
	public final static int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
	public final static int activity_vertical_margin = R.dimen.activity_vertical_margin;
}
