package com.ixronix.alarmclocklib;

/**
 * Holds a settings item with its display title and host activity.
 */
class PreferenceRow { 
	final ActivitySettingsAlarm settings;
	SettingsItem item;
	String title;
	PreferenceRow(ActivitySettingsAlarm hostActivity, SettingsItem item, String title) {
		this.settings = hostActivity;
		this.item = item;
		this.title = title;
	}
}
