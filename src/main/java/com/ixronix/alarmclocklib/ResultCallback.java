/*
 * Abstract callback with two outcomes: succeed with a reason and a data string, or fail with an
 * exception.
 */
package com.ixronix.alarmclocklib;

public abstract class ResultCallback {
	public abstract void succeed(String reason, String data);
	public abstract void fail(Exception e);
}
