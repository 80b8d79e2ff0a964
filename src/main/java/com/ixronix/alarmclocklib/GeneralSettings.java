/*
 * Holds app-wide settings under the "General Settings" prefix. Keys up to lastAlarmBroadcastMillis
 * get one entry each at their ordinal. The last three GeneralSettingKey values name runs instead,
 * laid out one after another: 15 previous alarm names, 15 previous group names and 5 group names.
 * getGroupNames and setGroupName reach the last run through groupNamesStart.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class GeneralSettings extends SettingsStore {
    final AlarmPreferences owner;
    int previousAlarmNamesStart;
    int previousGroupNamesStart;
    int groupNamesStart;

    GeneralSettings(AlarmPreferences owner, SharedPreferences prefs, SharedPreferences.Editor prefsEditor) {
        this.owner = owner;
        this.prefs = prefs;
        this.prefsEditor = prefsEditor;
        prefix = "General Settings";
        // The three run keys are replaced by their runs: 14 keys - 3 + 15 + 15 + 5 = 46 entries,
        // indexes 0 to 45.
        pairCount = GeneralSettingKey.values().length
                + AlarmPreferences.MAX_PREVIOUS_ALARM_NAMES - 1
                + AlarmPreferences.MAX_PREVIOUS_GROUP_NAMES - 1
                + AlarmPreferences.GROUP_NAME_COUNT - 1;
        pairs = new SettingEntry[pairCount];
        pairs[GeneralSettingKey.settingsVersion.ordinal()] = new SettingEntry(this, GeneralSettingKey.settingsVersion.name(), "1");
        pairs[GeneralSettingKey.muteOn.ordinal()] = new SettingEntry(this, GeneralSettingKey.muteOn.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
        pairs[GeneralSettingKey.showIconInStatusBar.ordinal()] = new SettingEntry(this, GeneralSettingKey.showIconInStatusBar.name(), AlarmPreferences.YES_NO_NAMES, YesNo.no.ordinal());
        pairs[GeneralSettingKey.myAppPackageName.ordinal()] = new SettingEntry(this, GeneralSettingKey.myAppPackageName.name(), AlarmPreferences.NOT_SET_VALUE);
        // Reads owner.context, so the owner must set its context before building this store.
        pairs[GeneralSettingKey.myAppTitle.ordinal()] = new SettingEntry(this, GeneralSettingKey.myAppTitle.name(), owner.context.getString(StringResources2.alarm_my_app));
        pairs[GeneralSettingKey.clockTheme.ordinal()] = new SettingEntry(this, GeneralSettingKey.clockTheme.name(), String.valueOf(0));
        pairs[GeneralSettingKey.time24Hour.ordinal()] = new SettingEntry(this, GeneralSettingKey.time24Hour.name(), AlarmPreferences.TIME_FORMAT_NAMES, TimeFormatMode.system.ordinal());
        pairs[GeneralSettingKey.startWeekOnSunday.ordinal()] = new SettingEntry(this, GeneralSettingKey.startWeekOnSunday.name(), AlarmPreferences.TIME_FORMAT_NAMES, TimeFormatMode.system.ordinal());
        pairs[GeneralSettingKey.alarmNumExpanded.ordinal()] = new SettingEntry(this, GeneralSettingKey.alarmNumExpanded.name(), String.valueOf(AlarmPreferences.NOT_FOUND));
        pairs[GeneralSettingKey.widgetTheme.ordinal()] = new SettingEntry(this, GeneralSettingKey.widgetTheme.name(), AlarmPreferences.WIDGET_THEME_NAMES, ColorScheme.whiteOnBlack.ordinal());
        pairs[GeneralSettingKey.lastAlarmBroadcastMillis.ordinal()] = new SettingEntry(this, GeneralSettingKey.lastAlarmBroadcastMillis.name(), String.valueOf(-1));

        // lastAlarmBroadcastMillis is ordinal 10, so previous alarm names take 11 to 25, previous
        // group names 26 to 40 and group names 41 to 45.
        previousAlarmNamesStart = (GeneralSettingKey.lastAlarmBroadcastMillis.ordinal() + 1);
        for (int i = previousAlarmNamesStart; i < previousAlarmNamesStart + AlarmPreferences.MAX_PREVIOUS_ALARM_NAMES; i++) {
            // Keys use the absolute array index, such as previousAlarmNames11, so adding a key
            // before these runs renames their stored keys.
            pairs[i] = new SettingEntry(this, GeneralSettingKey.previousAlarmNames.name() + i, "");
        }

        previousGroupNamesStart = previousAlarmNamesStart + AlarmPreferences.MAX_PREVIOUS_ALARM_NAMES;
        for (int i = previousGroupNamesStart; i < previousGroupNamesStart + AlarmPreferences.MAX_PREVIOUS_GROUP_NAMES; i++) {
            pairs[i] = new SettingEntry(this, GeneralSettingKey.previousGroupNames.name() + i, "");
        }

        groupNamesStart = previousGroupNamesStart + AlarmPreferences.MAX_PREVIOUS_GROUP_NAMES;
        for (int i = groupNamesStart; i < groupNamesStart + AlarmPreferences.GROUP_NAME_COUNT; i++) {
            // The default for entry 41 + k is position k of the app config's group names, so that
            // array needs at least GROUP_NAME_COUNT items.
            pairs[i] = new SettingEntry(this, GeneralSettingKey.groupNames.name() + i, ResIds.appConfig.getGroupNames(owner.context)[i - groupNamesStart]);
        }
    }

    public String[] getGroupNames() {
        String[] ret = new String[AlarmPreferences.GROUP_NAME_COUNT];
        // Position 0 always comes from the string resource, never from stored entry 41.
        ret[0] = owner.context.getString(StringResources2.s_group_none);
        for (int i = 1; i < AlarmPreferences.GROUP_NAME_COUNT; i++) {
            ret[i] = getValue(groupNamesStart + i);
        }
        return ret;
    }

    public void setGroupName(int index, String name) {
        // Index 0 to 4 writes entries 41 to 45; getGroupNames reads back only 1 to 4.
        saveString(groupNamesStart + index, name);
    }

    public int getGroupKeyBase() {
        // GROUP_ID_BASE and GROUP_ID_ALT are the last two indexes of
        // AlarmPreferences.extraSettings.
        return AlarmPreferences.GROUP_ID_BASE;
    }

    public int getGroupKeyAlt() {
        return AlarmPreferences.GROUP_ID_ALT;
    }
}
