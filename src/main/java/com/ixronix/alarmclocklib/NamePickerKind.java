package com.ixronix.alarmclocklib;

// types of items that we can select a name for
public enum NamePickerKind {
	/**
	 * groups turns on the 10-character limit; the kind also picks which recent names are
	 * suggested.
	 */
	alarms, groups, none
}
