/*
 * Builds every settings store over one private SharedPreferences file named "PrefsFile", handing
 * each store the same prefs object and the same editor. Its constants size those stores and hold
 * name tables. Each table lists an enum's names in ordinal order, so an entry's default can be
 * given as an ordinal. There is one AlarmSettings per alarm slot, two ToneSettings per slot plus
 * two group entries, one GeneralSettings and one AlarmMapSettings.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.content.SharedPreferences;

public class AlarmPreferences {
    static final int ALARM_SLOT_COUNT = 40;
    /**
     * Default string for the app package name setting in GeneralSettings.
     */
    static final String NOT_SET_VALUE = "<<NOT YET SET>>";
    /**
     * Default name for every alarm slot in AlarmSettings.
     */
    static final String NEVER_USED_VALUE = "alarm<<neverbeenused>>";
    public static final int DEFAULT_VALUE = 0;
    public static final int MAX_PREVIOUS_ALARM_NAMES = 15;
    public static final int MAX_PREVIOUS_GROUP_NAMES = 15;
    public static final int GROUP_NAME_COUNT = 5;
    /**
     * Default for each alarm map entry and for alarmNumExpanded.
     */
    public static final int NOT_FOUND = -1;
    public static final int FIRST_INDEX = 0;
    /**
     * Key of entry 0 in AlarmMapSettings; the later entries are keyed by number.
     */
    public static final String MAP_SIZE_KEY = "MAP_SIZE";
    /**
     * One settings slot per alarm: ActiveAlarm.firstWeeklyIndex slots plus 40 more.
     */
    static final int ALARM_SLOTS = ActiveAlarm.firstWeeklyIndex + ALARM_SLOT_COUNT;
    /**
     * Two ToneSettings per alarm slot, reached through evenKey and oddKey, plus two more. Slot
     * ALARM_SLOTS - 1 uses indexes 2 * ALARM_SLOTS - 2 and 2 * ALARM_SLOTS - 1, which leaves the
     * last two indexes for GROUP_ID_BASE and GROUP_ID_ALT.
     */
    static final int PREF_ARRAY_SIZE = (ALARM_SLOTS * 2 + 2);
    /**
     * Each table must list its enum's names in ordinal order, since settings give their defaults
     * as ordinals; reordering an enum without its table changes which name a default selects.
     */
    public static final String[] ON_OFF_NAMES = {
            OnOffState.on.name(),
            OnOffState.off.name()};
    static final String[] TIME_FORMAT_NAMES = {
            TimeFormatMode.on.name(),
            TimeFormatMode.off.name(),
            TimeFormatMode.system.name()};
    static final String[] YES_NO_NAMES = {
            YesNo.yes.name(),
            YesNo.no.name()};
    static final String[] AM_PM_NAMES = {
            AmPm.am.name(),
            AmPm.pm.name()};
    static final String[] COLOR_NAMES = {
            AlarmColor.orange.name(),
            AlarmColor.blue.name(),
            AlarmColor.purple.name(),
            AlarmColor.green.name(),
            AlarmColor.red.name()};
    static final String[] GRAPHIC_NAMES = {
            AlarmGraphic.basicAlarmClock.name(),
            AlarmGraphic.work.name(),
            AlarmGraphic.school.name(),
            AlarmGraphic.party.name(),
            AlarmGraphic.veryImportant.name(),
            AlarmGraphic.lazyDay.name()};
    static final String[] TYPE_NAMES = {
            TimerMode.countDown.name(),
            TimerMode.weekly.name()};
    static final String[] DURATION_NAMES = {
            AlarmDurationLimit.min10.name(),
            AlarmDurationLimit.min30.name(),
            AlarmDurationLimit.hr1.name(),
            AlarmDurationLimit.noLimit.name()};
    static final String[] VIBE_PULSE_NAMES = {
            VibratePattern.longPulse.name(),
            VibratePattern.shortPulse.name(),
            VibratePattern.full.name(),
            VibratePattern.varied.name()};
    static final String[] ALERT_DISPLAY_NAMES = {
            AlertDisplayMode.keepOn.name(),
            AlertDisplayMode.allowSleep.name()};
    static final String[] SNOOZE_DURATION_NAMES = {
            SnoozeDuration.min1.name(),
            SnoozeDuration.min3.name(),
            SnoozeDuration.min5.name(),
            SnoozeDuration.min8.name(),
            SnoozeDuration.min10.name(),
            SnoozeDuration.min12.name(),
            SnoozeDuration.min15.name(),
            SnoozeDuration.min30.name()};
    static final String[] CHALLENGE_TYPE_NAMES = {
            ChallengeType.memory.name(),
            ChallengeType.addition.name(),
            ChallengeType.equation.name()};
    static final String[] CHALLENGE_DIFF_NAMES = {
            ChallengeDifficulty.diff1.name(),
            ChallengeDifficulty.diff2.name(),
            ChallengeDifficulty.diff3.name(),
            ChallengeDifficulty.diff4.name()};
    static final String[] CHALLENGE_LENGTH_NAMES = {
            ChallengeLength.len1.name(),
            ChallengeLength.len2.name(),
            ChallengeLength.len3.name()};
    static final String[] VIEW_SIZE_NAMES = {
            TextSize.compact.name(),
            TextSize.normal.name(),
            TextSize.extrLarge.name()};
    /**
     * Five entries, matching GROUP_NAME_COUNT; AlarmSettings defaults its group to index 0.
     */
    static final String[] GROUP_NAMES = {"", "Work", "School", "Group A", "Group B"};
    /**
     * GROUP_ID_BASE and GROUP_ID_ALT are the last two ToneSettings indexes, just past the per-slot
     * pairs.
     */
    public static final int GROUP_ID_BASE = ALARM_SLOTS * 2;
    public static final int GROUP_ID_ALT = ALARM_SLOTS * 2 + 1;
    static String[] VOLUME_LEVEL_NAMES = {
            VolumeLevel.veryLow.name(),
            VolumeLevel.v2.name(),
            VolumeLevel.v3.name(),
            VolumeLevel.v4.name(),
            VolumeLevel.v5.name(),
            VolumeLevel.v6.name(),
            VolumeLevel.v7.name(),
            VolumeLevel.v8.name(),
            VolumeLevel.full.name()};
    static String[] SNOOZE_INTERVAL_NAMES = {
            SnoozeInterval.instant.name(),
            SnoozeInterval.sec3.name(),
            SnoozeInterval.sec10.name(),
            SnoozeInterval.sec30.name(),
            SnoozeInterval.min1.name(),
            SnoozeInterval.min3.name(),
            SnoozeInterval.min5.name()};
    static String[] RESOURCE_KIND_NAMES = {
            ResourceKind.alarm.name(),
            ResourceKind.alarmPurchased1.name(),
            ResourceKind.alarmPurchased2.name(),
            ResourceKind.ambient.name(),
            ResourceKind.ambientPurchased.name(),
            ResourceKind.song.name(),
            ResourceKind.artist.name(),
            ResourceKind.album.name()};
    static String[] WIDGET_THEME_NAMES = {
            ColorScheme.whiteOnBlack.name(),
            ColorScheme.white.name(),
            ColorScheme.blackOnWhite.name(),
            ColorScheme.black.name()};
    public AlarmSettings[] alarmSettings;
    public ToneSettings[] extraSettings;
    public GeneralSettings generalSettings;
    public AlarmMapSettings mapSettings;
    public SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Context context;

    AlarmPreferences(Context context) {
        alarmSettings = new AlarmSettings[ALARM_SLOTS];
        // Sized PREF_ARRAY_SIZE so that the two group indexes fit after the per-slot pairs.
        extraSettings = new ToneSettings[PREF_ARRAY_SIZE];
        // Set before the stores are built because GeneralSettings reads owner.context for its
        // defaults.
        this.context = context;

        // Restore preferences
        prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // One editor is shared by all stores, so their edits all go through the same Editor
        // object.
        prefsEditor = prefs.edit();
        for (int i = 0; i < ALARM_SLOTS; i++) {
            // The slot index gives each AlarmSettings its own prefix.
            alarmSettings[i] = new AlarmSettings(this, prefs, prefsEditor, i);
        }
        for (int i = 0; i < PREF_ARRAY_SIZE; i++) {
            extraSettings[i] = new ToneSettings(this, prefs, prefsEditor, i);
        }
        generalSettings = new GeneralSettings(this, prefs, prefsEditor);
        mapSettings = new AlarmMapSettings(this, prefs, prefsEditor);
    }

    /**
     * Pair index 3 gives 6 here and 7 from oddKey, so each pair owns two adjacent ToneSettings
     * indexes and no two pairs overlap.
     */
    public int evenKey(int pairIndex) {
        return pairIndex * 2;
    }

    public int oddKey(int pairIndex) {
        return pairIndex * 2 + 1;
    }
}
