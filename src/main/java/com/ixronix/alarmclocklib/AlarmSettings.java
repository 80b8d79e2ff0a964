/*
 * Holds one alarm slot's settings as an array of SettingEntry, one per AlarmSettingKey, stored
 * under a prefix that includes the slot number. Each entry sits at its key's ordinal and uses the
 * key's name. Entries with a fixed set of choices get an AlarmPreferences name table and a default
 * ordinal; the rest get a literal default string.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class AlarmSettings extends SettingsStore {
    final AlarmPreferences owner;

    /**
     * Slot 3 gets the prefix "Alarm Settings 3", so each slot has a distinct prefix within the
     * shared preferences file.
     */
    AlarmSettings(AlarmPreferences owner, SharedPreferences prefs, SharedPreferences.Editor prefsEditor, int slotIndex) {
        this.owner = owner;

        this.prefs = prefs;
        this.prefsEditor = prefsEditor;
        prefix = "Alarm Settings " + Integer.toString(slotIndex);
        // One entry per key; any key left without an assignment below would leave a null in pairs.
        pairCount = AlarmSettingKey.values().length;
        pairs = new SettingEntry[pairCount];
        // The default is an ordinal into ON_OFF_NAMES, here the position of on.
        pairs[AlarmSettingKey.onOff.ordinal()] = new SettingEntry(this, AlarmSettingKey.onOff.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.on.ordinal());
        // Takes a literal default, the NEVER_USED_VALUE sentinel, rather than a name table.
        pairs[AlarmSettingKey.name.ordinal()] = new SettingEntry(this, AlarmSettingKey.name.name(), AlarmPreferences.NEVER_USED_VALUE);
        pairs[AlarmSettingKey.color.ordinal()] = new SettingEntry(this, AlarmSettingKey.color.name(), AlarmPreferences.COLOR_NAMES, AlarmColor.orange.ordinal());
        pairs[AlarmSettingKey.graphic.ordinal()] = new SettingEntry(this, AlarmSettingKey.graphic.name(), AlarmPreferences.GRAPHIC_NAMES, AlarmGraphic.basicAlarmClock.ordinal());
        // New slots default to weekly, ordinal 1 of TYPE_NAMES.
        pairs[AlarmSettingKey.type.ordinal()] = new SettingEntry(this, AlarmSettingKey.type.name(), AlarmPreferences.TYPE_NAMES, TimerMode.weekly.ordinal());
        // Hour and minute are plain strings; the default time is 7:00 with amPm set to am, and the
        // minute is kept as two digits.
        pairs[AlarmSettingKey.hour.ordinal()] = new SettingEntry(this, AlarmSettingKey.hour.name(), "7");
        pairs[AlarmSettingKey.minute.ordinal()] = new SettingEntry(this, AlarmSettingKey.minute.name(), "00");
        pairs[AlarmSettingKey.amPm.ordinal()] = new SettingEntry(this, AlarmSettingKey.amPm.name(), AlarmPreferences.AM_PM_NAMES, AmPm.am.ordinal());
        pairs[AlarmSettingKey.days.ordinal()] = new SettingEntry(this, AlarmSettingKey.days.name(), ".XXXXX.");
        pairs[AlarmSettingKey.alarmEnabled.ordinal()] = new SettingEntry(this, AlarmSettingKey.alarmEnabled.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.on.ordinal());
        // min30 is ordinal 1, the second entry of DURATION_NAMES.
        pairs[AlarmSettingKey.alarmDuration.ordinal()] = new SettingEntry(this, AlarmSettingKey.alarmDuration.name(), AlarmPreferences.DURATION_NAMES, AlarmDurationLimit.min30.ordinal());
        pairs[AlarmSettingKey.alarmVibeEnabled.ordinal()] = new SettingEntry(this, AlarmSettingKey.alarmVibeEnabled.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
        pairs[AlarmSettingKey.alarmVibePulse.ordinal()] = new SettingEntry(this, AlarmSettingKey.alarmVibePulse.name(), AlarmPreferences.VIBE_PULSE_NAMES, VibratePattern.longPulse.ordinal());
        pairs[AlarmSettingKey.alertDisplay.ordinal()] = new SettingEntry(this, AlarmSettingKey.alertDisplay.name(), AlarmPreferences.ALERT_DISPLAY_NAMES, AlertDisplayMode.keepOn.ordinal());
        pairs[AlarmSettingKey.preAlarmEnabled.ordinal()] = new SettingEntry(this, AlarmSettingKey.preAlarmEnabled.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
        // Numeric settings such as this offset and snoozeLimit below are stored as strings, here 5
        // and 15.
        pairs[AlarmSettingKey.preAlarmOffset.ordinal()] = new SettingEntry(this, AlarmSettingKey.preAlarmOffset.name(), String.valueOf(5));
        pairs[AlarmSettingKey.snoozeEnabled.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozeEnabled.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.on.ordinal());
        pairs[AlarmSettingKey.snoozeFlip.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozeFlip.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.on.ordinal());
        pairs[AlarmSettingKey.snoozeLimit.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozeLimit.name(), String.valueOf(15));
        pairs[AlarmSettingKey.snoozeAllowChangeDuring.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozeAllowChangeDuring.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.on.ordinal());
        // min10 is ordinal 4 of SNOOZE_DURATION_NAMES.
        pairs[AlarmSettingKey.snoozeDuration.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozeDuration.name(), AlarmPreferences.SNOOZE_DURATION_NAMES, SnoozeDuration.min10.ordinal());
        pairs[AlarmSettingKey.snoozePreAlarm.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozePreAlarm.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
        pairs[AlarmSettingKey.challengeEnabled.ordinal()] = new SettingEntry(this, AlarmSettingKey.challengeEnabled.name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
        pairs[AlarmSettingKey.challengeType.ordinal()] = new SettingEntry(this, AlarmSettingKey.challengeType.name(), AlarmPreferences.CHALLENGE_TYPE_NAMES, ChallengeType.memory.ordinal());
        // Defaults to diff2, ordinal 1 of CHALLENGE_DIFF_NAMES.
        pairs[AlarmSettingKey.challengeDiff.ordinal()] = new SettingEntry(this, AlarmSettingKey.challengeDiff.name(), AlarmPreferences.CHALLENGE_DIFF_NAMES, ChallengeDifficulty.diff2.ordinal());
        pairs[AlarmSettingKey.challengeLength.ordinal()] = new SettingEntry(this, AlarmSettingKey.challengeLength.name(), AlarmPreferences.CHALLENGE_LENGTH_NAMES, ChallengeLength.len1.ordinal());
        // The default is given as the raw index 0 into GROUP_NAMES rather than as an enum ordinal.
        pairs[AlarmSettingKey.group.ordinal()] = new SettingEntry(this, AlarmSettingKey.group.name(), AlarmPreferences.GROUP_NAMES, 0);
        // This entry and the next four are numbers kept as the string "0" until written.
        pairs[AlarmSettingKey.lastDisableTime.ordinal()] = new SettingEntry(this, AlarmSettingKey.lastDisableTime.name(), "0");
        pairs[AlarmSettingKey.snoozeExpireTime.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozeExpireTime.name(), "0");
        pairs[AlarmSettingKey.ringingStartedTime.ordinal()] = new SettingEntry(this, AlarmSettingKey.ringingStartedTime.name(), "0");
        pairs[AlarmSettingKey.snoozedCount.ordinal()] = new SettingEntry(this, AlarmSettingKey.snoozedCount.name(), "0");
        pairs[AlarmSettingKey.tempOffset.ordinal()] = new SettingEntry(this, AlarmSettingKey.tempOffset.name(), "0");
        // normal is ordinal 1 of VIEW_SIZE_NAMES.
        pairs[AlarmSettingKey.viewSize.ordinal()] = new SettingEntry(this, AlarmSettingKey.viewSize.name(), AlarmPreferences.VIEW_SIZE_NAMES, TextSize.normal.ordinal());
        // String.valueOf(0) yields the same "0" default as the literal entries above.
        pairs[AlarmSettingKey.countDownToTimeMillis.ordinal()] = new SettingEntry(this, AlarmSettingKey.countDownToTimeMillis.name(), String.valueOf(0));
    }
}
