package com.ixronix.alarmclocklib;

/**
 * Name runs start right after lastAlarmBroadcastMillis, so the last three constants must stay
 * last.
 */
public enum GeneralSettingKey {
    settingsVersion,
    muteOn,
    showIconInStatusBar,
    myAppPackageName,
    myAppTitle,
    clockTheme,
    time24Hour,
    startWeekOnSunday,
    alarmNumExpanded,
    widgetTheme,
    lastAlarmBroadcastMillis,
    previousAlarmNames, // store up to MAX_PREVIOUS_ALARM_NAMES previous alarm names
    previousGroupNames, // store up to MAX_PREVIOUS_GROUP_NAMES previous group names
    groupNames
}
