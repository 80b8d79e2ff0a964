/*
 * Receives the picker mode and the chosen offset when the minute picker closes.
 */
package com.ixronix.alarmclocklib;

interface MinuteSelectionListener {
	boolean onMinuteSelected(PickerMode kind, int minute);
}
