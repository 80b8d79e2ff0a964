package com.ixronix.alarmclocklib;

/**
 * Holds a settings item with its type tag and host activity.
 */
class PreferenceRow { 
	final ActivitySettingsAlarm settings;
	SettingsItem item;
	String typeTag;
	PreferenceRow(ActivitySettingsAlarm hostActivity, SettingsItem item, String typeTag) {
		this.settings = hostActivity;
		this.item = item;
		this.typeTag = typeTag;
	}
}
