/*
 * Lists eight settings section names, from untitled to advanced.
 */
package com.ixronix.alarmclocklib;

public enum SettingsSection { untitled, appearance, tone, vibration, preAlarm, snooze, game, advanced }
