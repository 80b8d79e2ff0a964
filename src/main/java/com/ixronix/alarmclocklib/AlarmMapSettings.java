/*
 * Persists a fixed-size table of ALARM_SLOTS numeric string values, plus its size, under the
 * "Alarm Map Settings" prefix.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class AlarmMapSettings extends SettingsStore {
    final AlarmPreferences owner;

    AlarmMapSettings(
            AlarmPreferences owner,
            SharedPreferences prefs,
            SharedPreferences.Editor prefsEditor) {
        this.owner = owner;
        this.prefs = prefs;
        this.prefsEditor = prefsEditor;
        prefix = "Alarm Map Settings";
        // Entry 0 holds the size, default 0; entry i holds array key i - 1, so the keys run from
        // "0" to ALARM_SLOTS - 1, each defaulting to NOT_FOUND.
        pairCount = AlarmPreferences.ALARM_SLOTS + 1;
        pairs = new SettingEntry[pairCount];
        pairs[AlarmPreferences.FIRST_INDEX] = new SettingEntry(this, AlarmPreferences.MAP_SIZE_KEY, String.valueOf(0));
        for (int i = AlarmPreferences.FIRST_INDEX + 1; i < pairCount; i++) {
            pairs[i] = new SettingEntry(this, String.valueOf(i - 1 /* array key */), String.valueOf(AlarmPreferences.NOT_FOUND));
        }
    }
}
