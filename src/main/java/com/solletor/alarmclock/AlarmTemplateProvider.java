/*
 * Supplies the app-specific content that the library's ClockFace interface asks for: five tool and
 * add-in entries, two analog clock styles, alarm group names, three new-alarm templates and the
 * sound catalogs for five ResourceKind values. The sound methods return parallel arrays per kind,
 * so the id, display name, stored label and volume value of one sound share an index across
 * getSoundIds, getNamesFor, getLabels and getVolumeScales. applyTemplate writes enum ordinals and
 * strings into one AlarmSettings and two ToneSettings, picks tones by fixed catalog index, and
 * then commits. No fields are held, and each method builds new arrays on every call.
 */
package com.solletor.alarmclock;

import android.content.Context;

import com.ixronix.alarmclocklib.ActivityPickerAudio;
import com.ixronix.alarmclocklib.ActivityTimer;
import com.ixronix.alarmclocklib.AdEntry;
import com.ixronix.alarmclocklib.AlarmColor;
import com.ixronix.alarmclocklib.AlarmDurationLimit;
import com.ixronix.alarmclocklib.AlarmGraphic;
import com.ixronix.alarmclocklib.AlarmSettingKey;
import com.ixronix.alarmclocklib.AlarmSettings;
import com.ixronix.alarmclocklib.AlertDisplayMode;
import com.ixronix.alarmclocklib.ChallengeDifficulty;
import com.ixronix.alarmclocklib.ChallengeLength;
import com.ixronix.alarmclocklib.ChallengeType;
import com.ixronix.alarmclocklib.ClockFace;
import com.ixronix.alarmclocklib.ClockHandData;
import com.ixronix.alarmclocklib.ClockStyle;
import com.ixronix.alarmclocklib.ClockFaceType;
import com.ixronix.alarmclocklib.LayoutIds;
import com.ixronix.alarmclocklib.OnOffState;
import com.ixronix.alarmclocklib.Product;
import com.ixronix.alarmclocklib.PurchaseManager;
import com.ixronix.alarmclocklib.ResourceKind;
import com.ixronix.alarmclocklib.SnoozeDuration;
import com.ixronix.alarmclocklib.SnoozeInterval;
import com.ixronix.alarmclocklib.TextSize;
import com.ixronix.alarmclocklib.TimeUnit;
import com.ixronix.alarmclocklib.TimerMode;
import com.ixronix.alarmclocklib.ToneKey;
import com.ixronix.alarmclocklib.ToneSettings;
import com.ixronix.alarmclocklib.VibratePattern;
import com.ixronix.alarmclocklib.VolumeLevel;

/**
 * Because the class has no fields, every instance gives the same results, and each call returns
 * freshly built arrays, so a caller that changes a returned array does not affect the next call.
 */
public class AlarmTemplateProvider implements ClockFace {

    // tools and add-ins
    @Override
    public AdEntry[] getIcons(Context context) {
        // Returns five entries. The first has no Product and uses PurchaseManager.tonesCacheName
        // as its key, while each of the other four uses its own Product's name() as the key, so
        // key and product stay in step. Only the tones and timer entries name an activity class;
        // widget, adFree and everything pass null there. Only adFree and everything pass a nonzero
        // float (0.04f and 0.06f), an ad string and a colour; the others pass 0, null and 0. Every
        // string is looked up through the context on each call.
        return new AdEntry[] {
                new AdEntry(
                        context.getString(R.string.tool_tones_market_title),
                        context.getString(R.string.tool_tones_market_description),
                        PurchaseManager.tonesCacheName,
                        context.getString(R.string.tool_price_free_previews),
                        ActivityPickerAudio.class,
                        null,
                        0,
                        null,
                        0),
                new AdEntry(
                        context.getString(R.string.tool_timer_title),
                        context.getString(R.string.tool_timer_description),
                        Product.timer.name(),
                        context.getString(R.string.tool_price_add_in),
                        ActivityTimer.class,
                        Product.timer,
                        0,
                        null,
                        0),
                new AdEntry(
                        context.getString(R.string.tool_widget_title),
                        context.getString(R.string.tool_widget_description),
                        Product.widget.name(),
                        context.getString(R.string.tool_price_add_in),
                        null,
                        Product.widget,
                        0,
                        null,
                        0),
                new AdEntry(
                        context.getString(R.string.tool_adfree_title),
                        context.getString(R.string.tool_adfree_description),
                        Product.adFree.name(),
                        context.getString(R.string.tool_price_add_in),
                        null,
                        Product.adFree,
                        0.04f,
                        context.getString(R.string.ad_adfree),
                        R.color.adback_purple),
                new AdEntry(
                        context.getString(R.string.tool_buy_all_title),
                        context.getString(R.string.tool_buy_all_description),
                        Product.everything.name(),
                        context.getString(R.string.tool_price_for_everything),
                        null,
                        Product.everything,
                        0.06f,
                        context.getString(R.string.ad_buy_all),
                        R.color.adback_blue) };
    }

    // clock styles
    @Override
    public ClockStyle[] getClockStyles(Context context) {

        // Builds two analog styles, each with hour, minute and second hands in that order. Within
        // each hand the two float arrays have equal lengths: 3, 2 and 2 in the first style, and 7,
        // 2 and 2 in the second. Every second array rises from a negative start, for example
        // -0.24, 0.00, 0.68 for the first hour hand. The styles differ in colours, in the float
        // (0.09f against 0.1f), in DialTheme (grey against black), in the overflow drawable and in
        // the last flag (false, then true). A new DialRenderer is made with the context for each
        // style on every call.
        return new ClockStyle[] {
                new ClockStyle(new ClockHandData[] {
                        new ClockHandData(
                                TimeUnit.hour,
                                R.color.greydarkclockhour,
                                0,
                                new float[] {
                                     0.045f,
                                     0.06f,
                                     0.023f },
                                new float[] {
                                     -0.24f,
                                     0.00f,
                                     0.68f }),
                        new ClockHandData(
                                TimeUnit.minute,
                                R.color.greydarkclockminute,
                                0,
                                new float[] {
                                     0.03f,
                                     0.01f },
                                new float[] {
                                     -0.30f,
                                     0.98f }),
                        new ClockHandData(
                                TimeUnit.second,
                                android.R.color.holo_orange_dark,
                                0,
                                new float[] {
                                     0.007f,
                                     0.0025f },
                                new float[] {
                                     -0.3f,
                                     0.98f }) },
                                R.color.greydarkclockminute,
                                0.09f,
                                R.color.greylight,
                                ClockFaceType.withAnalog,
                                new DialRenderer(context, DialTheme.grey),
                                R.color.greydark,
                                android.R.color.white,
                                R.drawable.button_skip_alarm_selectable,
                                R.drawable.ic_menu_moreoverflow_normal_holo_light,
                                false),
                new ClockStyle(new ClockHandData[] {
                        new ClockHandData(
                                TimeUnit.hour,
                                R.color.greyverydarklighter,
                                android.R.color.black,
                                new float[] {
                                     0.05f,
                                     0.065f,
                                     0.07f,
                                     0.08f,
                                     0.03f,
                                     0.02f,
                                     0.005f },
                                new float[] {
                                     -0.180f,
                                     -0.17f,
                                     -0.16f,
                                     0.000f,
                                     0.60f,
                                     0.61f,
                                     0.615f }),
                        new ClockHandData(
                                TimeUnit.minute,
                                R.color.grey_dark,
                                android.R.color.black,
                                new float[] {
                                     0.03f,
                                     0.01f },
                                new float[] {
                                     -0.3f,
                                     0.98f }),
                        new ClockHandData(
                                TimeUnit.second,
                                android.R.color.holo_orange_dark,
                                0,
                                new float[] {
                                     0.007f,
                                     0.0025f },
                                new float[] {
                                     -0.3f,
                                     0.98f }) },
                                R.color.grey_dark,
                                0.1f,
                                R.color.grey_dark,
                                ClockFaceType.withAnalog,
                                new DialRenderer(context, DialTheme.black),
                                R.color.greydark,
                                android.R.color.black,
                                R.drawable.button_skip_alarm_selectable,
                                R.drawable.ic_menu_moreoverflow_normal_holo_med,
                                true) };
    }

    // alarm group names
    @Override
    public String[] getGroupNames(Context context) {
        // Index 0 is the empty name, and applyTemplate sets a new alarm's group to 0, so template
        // alarms start in the unnamed group. Real groups occupy indexes 1 to 4.
        return new String[] { "",
                context.getString(R.string.group_1),
                context.getString(R.string.group_2),
                context.getString(R.string.group_3),
                context.getString(R.string.group_4) };
    }

    @Override
    public int getTemplateCount() {
        // Must equal the number of template branches in getTemplateIcon, getTemplateTitle,
        // getTemplateDescription and applyTemplate, which handle indexes 0 to 2.
        return 3;
    }

    /**
     * Indexes 0 and 1 map to the gentle and basic icons. Index 2 and every other int, negative
     * ones included, return the important icon. Keep these cases in the same order as the branches
     * of applyTemplate, which use 0 for gentle, 1 for basic and 2 for important.
     */
    @Override
    public int getTemplateIcon(int index) {
        switch (index) {
            case 0:
                return LayoutIds.gentleTemplate;
            case 1:
                return LayoutIds.basicTemplate;
            default:
                return LayoutIds.importantTemplate;
        }
    }

    @Override
    public int getTemplateTitle(int index) {
        // Same index rule as getTemplateIcon: anything but 0 or 1 gets the third title.
        switch (index) {
            case 0:
                return R.string.new_alarm_template_1_title;
            case 1:
                return R.string.new_alarm_template_2_title;
            default:
                return R.string.new_alarm_template_3_title;
        }
    }

    @Override
    public int getTemplateDescription(int index) {
        // As in the methods above, indexes other than 0 and 1 fall to the third entry.
        switch (index) {
            case 0:
                return R.string.new_alarm_template_1_desc;
            case 1:
                return R.string.new_alarm_template_2_desc;
            default:
                return R.string.new_alarm_template_3_desc;
        }
    }

    /**
     * Writes a new alarm in three stages: defaults shared by all templates, then the values of the
     * template chosen by index, then one commit. Every key and every choice value is stored as an
     * enum ordinal. Adding or reordering constants in AlarmSettingKey, ToneKey or any value enum
     * therefore changes what already stored numbers mean. Numeric fields such as the pre-alarm
     * offset and the snooze limit go in as strings through setString. alarmTone and ambientTone
     * are filled in place rather than returned.
     */
    @Override
    public void applyTemplate(Context context, AlarmSettings settings, ToneSettings alarmTone, ToneSettings ambientTone, int index) {

        // default configuration
        settings.setIndex(AlarmSettingKey.type.ordinal(),                TimerMode.weekly.ordinal());
        // Every template gets a weekly type and a min30 duration limit, because no branch of the
        // switch below writes either key again.
        settings.setIndex(AlarmSettingKey.alarmDuration.ordinal(),       AlarmDurationLimit.min30.ordinal());
        // No branch overrides keepOn alert display or the normal text size, so they apply to every
        // template.
        settings.setIndex(AlarmSettingKey.alertDisplay.ordinal(),        AlertDisplayMode.keepOn.ordinal());
        // Group 0 is the empty entry in getGroupNames.
        settings.setIndex(AlarmSettingKey.group.ordinal(),               0);
        settings.setIndex(AlarmSettingKey.viewSize.ordinal(),            TextSize.normal.ordinal());

        // Snooze is on, snoozeFlip off and change-during on for all three templates; the switch
        // then sets only the snooze duration and limit.
        settings.setIndex(AlarmSettingKey.snoozeEnabled.ordinal(),       OnOffState.on.ordinal());
        settings.setIndex(AlarmSettingKey.snoozeFlip.ordinal(),          OnOffState.off.ordinal());
        settings.setIndex(AlarmSettingKey.snoozeAllowChangeDuring.ordinal(), OnOffState.on.ordinal());

        // tone types
        alarmTone.setIndex(ToneKey.audioType.ordinal(),      ResourceKind.alarm.ordinal());
        // Tone types are written before the switch, so even an index with no branch leaves
        // alarmTone marked alarm and ambientTone marked ambient.
        ambientTone.setIndex(ToneKey.audioType.ordinal(),    ResourceKind.ambient.ordinal());

        // different color, images, labels
        switch (index) {
            // Gentle template: orange colour, lazyDay graphic, vibration off, min10 snooze with
            // limit "30", challenge off, and the alarm tone at alarm position 10 with volume v7
            // and a sec10 fade.
            case 0: // gentle style
                settings.setIndex(AlarmSettingKey.color.ordinal(),               AlarmColor.orange.ordinal());
                settings.setString(AlarmSettingKey.name.ordinal(),               context.getString(R.string.alarm_title_gentle));
                settings.setIndex(AlarmSettingKey.graphic.ordinal(),             AlarmGraphic.lazyDay.ordinal());
                settings.setIndex(AlarmSettingKey.alarmVibeEnabled.ordinal(),    OnOffState.off.ordinal());
                // The pulse, pre-alarm offset and challenge fields are written even though their
                // features are off in this branch, so all three branches write the same set of
                // keys.
                settings.setIndex(AlarmSettingKey.alarmVibePulse.ordinal(),      VibratePattern.longPulse.ordinal());

                settings.setIndex(AlarmSettingKey.preAlarmEnabled.ordinal(),     OnOffState.off.ordinal());
                // The offset is stored as text: "10" here, and "5" in the basic and important
                // templates.
                settings.setString(AlarmSettingKey.preAlarmOffset.ordinal(),     "10");

                settings.setIndex(AlarmSettingKey.snoozeDuration.ordinal(),      SnoozeDuration.min10.ordinal());
                // The snooze limit is also text: "30" here, "20" for basic and "8" for important.
                settings.setString(AlarmSettingKey.snoozeLimit.ordinal(),        "30");

                settings.setIndex(AlarmSettingKey.challengeEnabled.ordinal(),    OnOffState.off.ordinal());
                settings.setIndex(AlarmSettingKey.challengeType.ordinal(),       ChallengeType.memory.ordinal());
                settings.setIndex(AlarmSettingKey.challengeLength.ordinal(),     ChallengeLength.len1.ordinal());
                // These challenge values are stored while challengeEnabled is off. Only the
                // important template turns the challenge on.
                settings.setIndex(AlarmSettingKey.challengeDiff.ordinal(),       ChallengeDifficulty.diff2.ordinal());

                // alarm tone
                alarmTone.setIndex(ToneKey.volume.ordinal(),                     VolumeLevel.v7.ordinal());
                // The file label and the display name must come from the same position, here 10,
                // of two arrays built in the same order. Position 10 is the eleventh of the 15
                // alarm sounds, so it stays in range only while the alarm catalog keeps at least
                // 11 entries. Each call builds the whole array just to read one element.
                alarmTone.setString(ToneKey.file.ordinal(),                      getLabels(ResourceKind.alarm)[10]);
                alarmTone.setString(ToneKey.audioName.ordinal(),                 getNamesFor(context, ResourceKind.alarm)[10]);
                alarmTone.setString(ToneKey.audioCatagory.ordinal(),             ""); // empty
                // The fade uses SnoozeInterval constants: sec10 for this alarm tone, sec3 for
                // basic and instant for important, while every ambient tone gets min1.
                alarmTone.setIndex(ToneKey.fade.ordinal(),                       SnoozeInterval.sec10.ordinal());

                // ambient tone
                ambientTone.setIndex(ToneKey.volume.ordinal(),                   VolumeLevel.v5.ordinal());
                // Every template uses ambient position 0, the first of the five ambient sounds, at
                // volume v5.
                ambientTone.setString(ToneKey.file.ordinal(),                    getLabels(ResourceKind.ambient)[0]);
                ambientTone.setString(ToneKey.audioName.ordinal(),               getNamesFor(context, ResourceKind.ambient)[0]);
                ambientTone.setString(ToneKey.audioCatagory.ordinal(),           ""); // empty
                ambientTone.setIndex(ToneKey.fade.ordinal(),                     SnoozeInterval.min1.ordinal());
                break;
            // Basic template: the same orange colour as gentle but the basicAlarmClock graphic,
            // shortPulse, and alarm position 0 at volume v8 with a sec3 fade. Other values match
            // gentle except the offset "5" and the limit "20".
            case 1: // basic style
                settings.setIndex(AlarmSettingKey.color.ordinal(),               AlarmColor.orange.ordinal());
                settings.setString(AlarmSettingKey.name.ordinal(),               context.getString(R.string.alarm_title_basic));
                settings.setIndex(AlarmSettingKey.graphic.ordinal(),             AlarmGraphic.basicAlarmClock.ordinal());
                settings.setIndex(AlarmSettingKey.alarmVibeEnabled.ordinal(),    OnOffState.off.ordinal());
                // Basic and important use shortPulse; gentle uses longPulse.
                settings.setIndex(AlarmSettingKey.alarmVibePulse.ordinal(),      VibratePattern.shortPulse.ordinal());

                settings.setIndex(AlarmSettingKey.preAlarmEnabled.ordinal(),     OnOffState.off.ordinal());
                settings.setString(AlarmSettingKey.preAlarmOffset.ordinal(),     "5");

                settings.setIndex(AlarmSettingKey.snoozeDuration.ordinal(),      SnoozeDuration.min10.ordinal());
                settings.setString(AlarmSettingKey.snoozeLimit.ordinal(),        "20");

                settings.setIndex(AlarmSettingKey.challengeEnabled.ordinal(),    OnOffState.off.ordinal());
                settings.setIndex(AlarmSettingKey.challengeType.ordinal(),       ChallengeType.memory.ordinal());
                settings.setIndex(AlarmSettingKey.challengeLength.ordinal(),     ChallengeLength.len1.ordinal());
                settings.setIndex(AlarmSettingKey.challengeDiff.ordinal(),       ChallengeDifficulty.diff2.ordinal());

                // alarm tone
                alarmTone.setIndex(ToneKey.volume.ordinal(),                     VolumeLevel.v8.ordinal());
                // Position 0 is the first alarm sound; the name comes from the same position of
                // getNamesFor.
                alarmTone.setString(ToneKey.file.ordinal(),                      getLabels(ResourceKind.alarm)[0]);
                alarmTone.setString(ToneKey.audioName.ordinal(),                 getNamesFor(context, ResourceKind.alarm)[0]);
                alarmTone.setString(ToneKey.audioCatagory.ordinal(),             ""); // empty
                alarmTone.setIndex(ToneKey.fade.ordinal(),                       SnoozeInterval.sec3.ordinal());

                // ambient tone
                ambientTone.setIndex(ToneKey.volume.ordinal(),                   VolumeLevel.v5.ordinal());
                // The ambient settings are identical in all three branches.
                ambientTone.setString(ToneKey.file.ordinal(),                    getLabels(ResourceKind.ambient)[0]);
                ambientTone.setString(ToneKey.audioName.ordinal(),               getNamesFor(context, ResourceKind.ambient)[0]);
                ambientTone.setString(ToneKey.audioCatagory.ordinal(),           ""); // empty
                ambientTone.setIndex(ToneKey.fade.ordinal(),                     SnoozeInterval.min1.ordinal());
                break;
            // Important template: red colour, veryImportant graphic, vibration and challenge on, a
            // shorter min5 snooze with limit "8", and alarm position 2 at full volume with an
            // instant fade.
            case 2: // very important style
                settings.setIndex(AlarmSettingKey.color.ordinal(),               AlarmColor.red.ordinal());
                settings.setString(AlarmSettingKey.name.ordinal(),               context.getString(R.string.alarm_title_important));
                settings.setIndex(AlarmSettingKey.graphic.ordinal(),             AlarmGraphic.veryImportant.ordinal());
                // Vibration is switched on only in this template.
                settings.setIndex(AlarmSettingKey.alarmVibeEnabled.ordinal(),    OnOffState.on.ordinal());
                settings.setIndex(AlarmSettingKey.alarmVibePulse.ordinal(),      VibratePattern.shortPulse.ordinal());

                settings.setIndex(AlarmSettingKey.preAlarmEnabled.ordinal(),     OnOffState.off.ordinal());
                settings.setString(AlarmSettingKey.preAlarmOffset.ordinal(),     "5");

                settings.setIndex(AlarmSettingKey.snoozeDuration.ordinal(),      SnoozeDuration.min5.ordinal());
                settings.setString(AlarmSettingKey.snoozeLimit.ordinal(),        "8");

                // This is the only template that enables the challenge, and it uses len3 and diff3
                // instead of len1 and diff2.
                settings.setIndex(AlarmSettingKey.challengeEnabled.ordinal(),    OnOffState.on.ordinal());
                settings.setIndex(AlarmSettingKey.challengeType.ordinal(),       ChallengeType.memory.ordinal());
                settings.setIndex(AlarmSettingKey.challengeLength.ordinal(),     ChallengeLength.len3.ordinal());
                settings.setIndex(AlarmSettingKey.challengeDiff.ordinal(),       ChallengeDifficulty.diff3.ordinal());

                // alarm tone
                alarmTone.setIndex(ToneKey.volume.ordinal(),                     VolumeLevel.full.ordinal());
                // Position 2 of the alarm catalog. As in the other branches, getLabels and
                // getNamesFor are read at the same index.
                alarmTone.setString(ToneKey.file.ordinal(),                      getLabels(ResourceKind.alarm)[2]);
                alarmTone.setString(ToneKey.audioName.ordinal(),                 getNamesFor(context, ResourceKind.alarm)[2]);
                alarmTone.setString(ToneKey.audioCatagory.ordinal(),             ""); // empty
                alarmTone.setIndex(ToneKey.fade.ordinal(),                       SnoozeInterval.instant.ordinal());

                // ambient tone
                ambientTone.setIndex(ToneKey.volume.ordinal(),                   VolumeLevel.v5.ordinal());
                ambientTone.setString(ToneKey.file.ordinal(),                    getLabels(ResourceKind.ambient)[0]);
                ambientTone.setString(ToneKey.audioName.ordinal(),               getNamesFor(context, ResourceKind.ambient)[0]);
                ambientTone.setString(ToneKey.audioCatagory.ordinal(),           ""); // empty
                ambientTone.setIndex(ToneKey.fade.ordinal(),                     SnoozeInterval.min1.ordinal());
                break;
            // Any other index writes only the shared defaults and the tone types. Name, colour,
            // graphic, tone file and volume are not written for such an index.
            default:
                break;
        }
        // Runs after every write so the shared editor commits once, with the alarm fully filled.
        // It runs for every index, including ones outside 0 to 2.
        settings.commit();
    }

    // sounds

    @Override
    public int[] getSoundIds(ResourceKind kind) {
        // Raw audio ids for each kind. Position i here matches position i in getNamesFor,
        // getLabels and getVolumeScales. Lengths: alarm 15, ambient 5, alarmPurchased1 10,
        // alarmPurchased2 7, ambientPurchased 8.
        switch (kind) {
            // Fifteen alarm ids. The trailing 8 and 15 marks count from one, so position 10, which
            // the gentle template uses, is the eleventh id, three entries after the 8 mark.
            case alarm:
                return new int[] {
                        R.raw.alarm_022706622_inspiring_and_motivating_theme,
                        R.raw.alarm_023088371_fashion_flash_mob_theme_3,
                        R.raw.alarm_alexberoza_drive,
                        R.raw.alarm_023098424_skrillit_knife_party_style_dub,
                        R.raw.alarm_alexberoza_brake_dance_2,
                        R.raw.alarm_amazing_symphony,
                        R.raw.alarm_alexberoza_could_be_2,
                        R.raw.alarm_alexberoza_straight_to_the_light_2, // 8
                        R.raw.alarm_177904_zagi2_techno_loop,
                        R.raw.alarm_la_mezcla_de_rojo,
                        R.raw.alarm_alexberoza_purple_nurple,
                        R.raw.alarm_clean_beep,
                        R.raw.alarm_beepy_tone,
                        R.raw.alarm_cell_phone_ring,
                        R.raw.alarm_cell_melody  // 15
                };
            // Five ambient ids; position 0 is the ambient tone for all three templates.
            case ambient:
                return new int[] {
                        R.raw.ambients_000620938_beautiful,
                        R.raw.ambients_035186694_ambient_dream,
                        R.raw.ambients_010836782_eternity,
                        R.raw.ambients_train,
                        R.raw.ambients_wind_chimes,
                };
            // Ten ids; the first is also the one getErrorTone returns.
            case alarmPurchased1:
                return new int[] {
                        R.raw.loud_standard_alarm_clock_unclekornicob,
                        R.raw.loud_air_horn,
                        R.raw.loud_heavy_metal_2,
                        R.raw.loud_sounds_of_war_odd_fox,
                        R.raw.loud_british_police_thecristi95,
                        R.raw.loud_future_alarm_clock,
                        R.raw.loud_one_million_alarm_clocks,
                        R.raw.loud_shotgun,
                        R.raw.loud_siren_noise_kevangc,
                        R.raw.loud_tornado_siren_delilah,
                };
            case alarmPurchased2:
                return new int[]{
                        R.raw.happy_005766813_sunny_side,
                        R.raw.happy_bach_cello_suite_no_1,
                        R.raw.happy_alexberoza_winter_sunlight_1,
                        R.raw.happy_alexberoza_in_peace_1,
                        R.raw.happy_alexberoza_the_new_music_1,
                        R.raw.happy_happy_melody,
                        R.raw.happy_boccherini,
                };
            case ambientPurchased:
                return new int[] {
                        R.raw.nature_rainforest_ambience_glorysunz,
                        R.raw.nature_frogs_lisa_redfern,
                        R.raw.nature_231755_naturenutt_lake_waves_2014,
                        R.raw.nature_fire,
                        R.raw.nature_rain_falling_in_the_gutter,
                        R.raw.nature_rainsticks,
                        R.raw.nature_soundsthunder,
                        R.raw.nature_summer_rain_and_tunders,
                };
            // A ResourceKind without a case gets null, not an empty array, so reading its length
            // or an element throws NullPointerException. The same holds in getNamesFor, getLabels
            // and getVolumeScales.
            default:
                return null;
        }
    }

    /**
     * This returns a raw id, not a catalog position, so reordering alarmPurchased1 leaves the
     * error tone unchanged.
     */
    @Override
    public int getErrorTone() {
        // The first sound of alarmPurchased1, played when the chosen tone fails.
        return R.raw.loud_standard_alarm_clock_unclekornicob;
    }

    /**
     * Display names come from string resources through the context on each call, so they follow
     * the context's current locale. Array lengths match getSoundIds (15, 5, 10, 7 and 8), and
     * position i names the sound at position i there.
     */
    @Override
    public String[] getNamesFor(Context context, ResourceKind kind) {
        switch (kind) {
            case alarm:
                return new String[]{
                        context.getString(R.string.alarm_022706622_inspiring_and_motivating_theme),
                        context.getString(R.string.alarm_023088371_fashion_flash_mob_theme_3),
                        context.getString(R.string.alarm_alexberoza_drive),
                        context.getString(R.string.alarm_023098424_skrillit_knife_party_style_dub),
                        context.getString(R.string.alarm_alexberoza_brake_dance_2),
                        context.getString(R.string.alarm_amazing_symphony),
                        context.getString(R.string.alarm_alexberoza_could_be_2),
                        context.getString(R.string.alarm_alexberoza_straight_to_the_light_2),
                        context.getString(R.string.alarm_177904_zagi2_techno_loop),
                        context.getString(R.string.alarm_la_mezcla_de_rojo),
                        context.getString(R.string.alarm_alexberoza_purple_nurple),
                        context.getString(R.string.alarm_clean_beep),
                        context.getString(R.string.alarm_beepy_tone),
                        context.getString(R.string.alarm_cell_phone_ring),
                        context.getString(R.string.alarm_cell_melody),
                };
            // Same five-entry order as the ambient ids, so position 0 here names the ambient tone
            // that every template uses.
            case ambient:
                return new String[]{
                        context.getString(R.string.ambients_000620938_beautiful),
                        context.getString(R.string.ambients_035186694_ambient_dream),
                        context.getString(R.string.ambients_010836782_eternity),
                        context.getString(R.string.ambients_train),
                        context.getString(R.string.ambients_wind_chimes),
                };
            case alarmPurchased1:
                return new String[]{
                        context.getString(R.string.loud_standard_alarm_clock_unclekornicob),
                        context.getString(R.string.loud_air_horn),
                        context.getString(R.string.loud_heavy_metal_2),
                        context.getString(R.string.loud_sounds_of_war_odd_fox),
                        context.getString(R.string.loud_british_police_thecristi95),
                        context.getString(R.string.loud_future_alarm_clock),
                        context.getString(R.string.loud_one_million_alarm_clocks),
                        context.getString(R.string.loud_shotgun),
                        context.getString(R.string.loud_siren_noise_kevangc),
                        context.getString(R.string.loud_tornado_siren_delilah),
                };
            case alarmPurchased2:
                return new String[] {
                        context.getString(R.string.happy_005766813_sunny_side),
                        context.getString(R.string.happy_bach_cello_suite_no_1),
                        context.getString(R.string.happy_alexberoza_winter_sunlight_1),
                        context.getString(R.string.happy_alexberoza_in_peace_1),
                        context.getString(R.string.happy_alexberoza_the_new_music_1),
                        context.getString(R.string.happy_happy_melody),
                        context.getString(R.string.happy_boccherini),
                };
            case ambientPurchased:
                return new String[] {
                    context.getString(R.string.nature_rainforest_ambience_glorysunz),
                    context.getString(R.string.nature_frogs_lisa_redfern),
                    context.getString(R.string.nature_231755_naturenutt_lake_waves_2014),
                    context.getString(R.string.nature_fire),
                    context.getString(R.string.nature_rain_falling_in_the_gutter),
                    context.getString(R.string.nature_rainsticks),
                    context.getString(R.string.nature_soundsthunder),
                    context.getString(R.string.nature_summer_rain_and_tunders),
                };
            default:
                return null;
        }
    }

    @Override
    public String[] getLabels(ResourceKind kind) {
        // These strings are what applyTemplate stores as the tone file. Several differ from the
        // matching raw resource names, so a label and its sound are tied together only by array
        // position.
        switch (kind) {
            // The labels are string literals, so this method needs no Context, which lets
            // applyTemplate fetch a file label with only a kind. Reordering one of these arrays
            // without the matching change in getSoundIds would store a label for a different
            // sound.
            case alarm:
                return new String[]{
                        "alarm_022706622_inspiring_and_motivating_theme",
                        "alarm_023088371_fashion_flash_mob_theme_3",
                        "alarm_composer_drive",
                        "alarm_023098424_skrillit_knife_party_style_dub",
                        "alarm_composer_brake_dance_2",
                        "alarm_amazing_symphony",
                        "alarm_composer_could_be_2",
                        "alarm_composer_straight_to_the_light_2",
                        "alarm_177904_looper_techno_loop",
                        "alarm_la_mezcla_de_rojo",
                        "alarm_composer_purple_nurple",
                        "alarm_clean_beep",
                        "alarm_beepy_tone",
                        "alarm_cell_phone_ring",
                        "alarm_cell_melody",
                };
            case ambient:
                return new String[]{
                        "ambients_000620938_beautiful",
                        "ambients_035186694_ambient_dream",
                        "ambients_010836782_eternity",
                        "ambients_train",
                        "ambients_wind_chimes",
                };
            // The first label here pairs with the first alarmPurchased1 id, the same id
            // getErrorTone returns.
            case alarmPurchased1:
                return new String[]{
                        "loud_standard_alarm_clock_soundsmith",
                        "loud_air_horn",
                        "loud_heavy_metal_2",
                        "loud_sounds_of_war_fieldrec",
                        "loud_british_police_recordist",
                        "loud_future_alarm_clock",
                        "loud_one_million_alarm_clocks",
                        "loud_shotgun",
                        "loud_siren_noise_sirenfan",
                        "loud_tornado_siren_stormrec",
                };
            case alarmPurchased2:
                return new String[] {
                    "happy_005766813_sunny_side",
                    "happy_bach_cello_suite_no_1",
                    "happy_composer_winter_sunlight_1",
                    "happy_composer_in_peace_1",
                    "happy_composer_the_new_music_1",
                    "happy_happy_melody",
                    "happy_boccherini",
                };
            case ambientPurchased:
                return new String[] {
                        "nature_rainforest_ambience_junglerec",
                        "nature_frogs_pondrec",
                        "nature_231755_shorerec_lake_waves_2014",
                        "nature_fire",
                        "nature_rain_falling_in_the_gutter",
                        "nature_rainsticks",
                        "nature_soundsthunder",
                        "nature_summer_rain_and_tunders",
                };
            default:
                return null;
        }
    }

    /**
     * One float per sound, in the same positions as getSoundIds. Values run from 0.65 to 1, and
     * the lengths are 15, 5, 10, 7 and 8, as in the other catalogs.
     */
    @Override
    public float[] getVolumeScales(ResourceKind kind) {
        switch (kind) {
            // Only position 1 (0.9f), position 11 (0.7f) and positions 12 to 14 (0.8f) are below
            // 1.
            case alarm:
                return new float[] {
                        1.f,
                        0.9f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        0.7f,
                        0.8f,
                        0.8f,
                        0.8f,
                };
            // Position 3 has the lowest value in any catalog, 0.65f, and position 4 has 0.9f.
            // Position 0, which every template uses, stays at 1.
            case ambient:
                return new float[] {
                        1.f,
                        1.f,
                        1.f,
                        0.65f,
                        0.9f,
                };
            // Every purchased sound uses 1, but each array still needs one entry per sound.
            case alarmPurchased1:
                return new float[]{
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                        1.f,
                };
            // Seven values for the seven alarmPurchased2 sounds.
            case alarmPurchased2:
             return new float[] {
                1.f,
                1.f,
                1.f,
                1.f,
                1.f,
                1.f,
                1.f,
            };
            // Eight values for the eight ambientPurchased sounds.
            case ambientPurchased:
                return new float[] {
                    1.f,
                    1.f,
                    1.f,
                    1.f,
                    1.f,
                    1.f,
                    1.f,
                    1.f,
                };
            default:
                return null;
        }
    }
}
