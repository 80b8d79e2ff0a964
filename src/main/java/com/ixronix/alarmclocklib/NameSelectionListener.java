/*
 * Receives the trimmed name when the name picker stops.
 */
package com.ixronix.alarmclocklib;

interface NameSelectionListener {
	public void onNameSelected(String name);
}
