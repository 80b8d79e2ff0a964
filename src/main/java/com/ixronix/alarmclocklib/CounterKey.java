package com.ixronix.alarmclocklib;

//////////// CounterKey ////////////
enum CounterKey {
	/**
	 * Order matters: PopupPrefsCache puts each key's entry at its ordinal and copies the name into
	 * valueCache at that index, so inserting or reordering constants shifts every later index. The
	 * constant's name is also given to its SettingEntry.
	 */
	startCount, // The number of times the user has started the app
	clockFragmentCount, // The number of times the user has looked at the clock fragment
	toolsFragmentCount, // The number of times the user has looked at the tools fragment
	alarmsFragmentCount, // The number of times the user has looked at the alarms fragment
	toolTrialTriedCount, // The number of times the user >attempted< to use a tool
	changedThemesCount, // The number of times the user changed color themes
	flashlightUsedCount, // The number of times the user has used the flashlight
	alarmOnOffCount,	// The number of times the user set an alarm on or off
	alarmSetTimeCount,	// The number of times the user has set the time of an alarm
	alarmSetSettingsCount,	// The number of times the user has changed the settings on an alarm
	alarmCopyCount,	// The number of times the user has copied an alarm
	alarmAddNewCount, // The number of times the user has added a new alarm
	alarmRingCount, // The number of times an alarm has gone off
	alarmSnoozedCount, // The number of times a snooze has been activated
	alarmMaxUsedCount, //	The most alarms the user has had set at once
	// ad related
	betweenAlarmAdClickedCount, // The number of times an ad view was clicked
	bottomAdClickedCount, // The number of times an ad view was clicked
	alarmDisabledAdClickedCount, // The number of times an ad view was clicked
	fullscreenAdClickedCount, // The number of times an ad view was clicked
	groupOnOffClickedCount, // The number of times the group on/off toggle has been used
	alarmDisabledCount, // the total number of times the user has had no valid alarms 
	// times
	firstStartTime, // The first time the user opened the app
	/**
	 * Times and durations share the same store as the counts and also start from "0".
	 */
	clockFragmentSelectedTime, // The last time the user selected the clock fragment tab
	toolsFragmentSelectedTime, // The last time the user selected the tools fragment
	alarmsFragmentSelectedTime, // The last time the user selected the alarms fragment
	alarmSetTimeTime, // The last time the user set the time of an alarm
	clickedAdTime, // The last time the user clicked on an ad
	// durations
	clockFragmentTotalTime, // The total time the user has spent looking at the clock fragment tab
	toolsFragmentTotalTime, // The total time the user has spent looking at the tools fragment tab
	alarmsFragmentTotalTime, // The total time the user has spent looking at the alarms fragment tab
	betweenAlarmAdTotalTime,	// The total time the user has spent looking at ad views
	bottomAdTotalTime,	// The total time the user has spent looking at ad views
	alarmDisabledAdTotalTime,	// The total time the user has spent looking at ad views
	fullscreenAdTotalTime,	// The total time the user has spent looking at ad views
	copyAlarmHelpShownTime, // Last time copy alarm help was shown
	fullScreenAdShownTime, // Last time the user viewed the full screen ad
	betweenAlarmAdShownTime, // Last time the user viewed the between alarm ad
	bottomAdShownTime, // Last time the user viewed the bottom ad
	alarmDisabledAdShownTime, // Last time the user viewed the alarm disabled ad
	// Overall totals counts
	betweenAlarmAdShownCount, // # times the ad was shown
	bottomAdShownCount, //# times the ad was shown
	alarmDisabledAdShownCount, // # times the ad was shown
	fullscreenAdShownCount, // # times the ad was shown
	flashlightHelpShownCount, 
	editAlarmHelpShownCount,
	backTimeHelpShownCount,
	backSettingsHelpShownCount,
	copyAlarmHelpShownCount,
	initialHelpShownCount,
	/**
	 * Keep this last and append new keys after it, so the indices of earlier keys do not move.
	 */
	userRatedAppShownCount; 
}
