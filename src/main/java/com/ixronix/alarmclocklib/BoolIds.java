package com.ixronix.alarmclocklib;

public final class BoolIds {
	/**
	 * Its value comes from whichever resource set the device configuration selects.
	 */
	public final static int is_landscape = R.bool.is_landscape;

}
