/*
 * Binds the alarm list: row 0 is a header with mute and settings buttons, and every later row
 * shows one alarm read from AppContext.store, in one of several layouts picked by that alarm's
 * view-size setting. getView fills a fresh AlarmViewHolder per bind, resets any state left by a
 * recycled row, then formats time, days, group, a summary line and a pushed/skipped note. Shared
 * fields (animState, pendingAction, expandedPosition, newAlarmPosition) form a small state machine
 * that runnables and listeners advance; each rebind reads them to start copy/move insert-slot
 * animations, fades and collapses. applyAlarmState and toggleButtonPanel are reused by getView and
 * by the click listeners to recolour a row and to open or close its button pane.
 */
package com.ixronix.alarmclocklib;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The lint suppression covers the SimpleDateFormat objects built in getView without an explicit
 * Locale, which therefore format with the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class AlarmListAdapter extends ArrayAdapter {

    /**
     * Selects which animation branch getView runs for each row while a copy or move is pending;
     * none means no insert-slot animation is in progress.
     */
    AnimationState animState = AnimationState.none;
    /**
     * While this is copy or move, getView draws insert slots and runs the animState branch instead
     * of the highlight, toast and group-pulse logic.
     */
    ItemDragMode pendingAction = ItemDragMode.none;
    int selectedPosition = -1;
    /**
     * Holds -2 when no new alarm is waiting; -1 cannot serve as the empty marker because it is the
     * tag given to the insert slot above the first row.
     */
    int newAlarmPosition = -2;
    /**
     * Zero-based alarm row (position minus one) whose item is being copied, moved or deleted, or
     * -1 when none; getView compares it against pos, not the raw list position.
     */
    int expandedPosition = -1;
    /**
     * Indexed with the raw adapter position, so index 0 lines up with the header row and alarm
     * rows start at index 1.
     */
    List alarmIds;
    Fragment host;
    /**
     * Static, so every adapter instance and any other class reading them see one shared group
     * selection, its on/off target, and the touch-cancel flag.
     */
    public static int selectedGroup = -1;
    public static boolean groupTurnedOn = false;
    public static boolean touchCancelled = false;
    /**
     * Loaded once per adapter in the constructor so that binding rows does not reread font files
     * from the assets.
     */
    Typeface typefaceLightItalic, typefaceThinItalic, typefaceThin, typefaceBoldItalic, typefaceLight, typefaceRegular;

    /**
     * Flips any active insert animation to shrinkButtons and clears both position markers; the
     * actual shrinking happens when rows are next bound, because getView reads animState. Returns
     * true only when an animation was active, so a caller such as a back handler can tell whether
     * it consumed the event.
     */
    public boolean cancelExpansion() {
        boolean res = false;
        if (animState != AnimationState.none) {
            animState = AnimationState.shrinkButtons;
            newAlarmPosition = -2;
            expandedPosition = -1;
            ActivityHome.backAction = null;
            res = true;
        }
        return (res);
    }

    /**
     * The same list object is given to ArrayAdapter, which derives the row count from it, and kept
     * here for alarm id lookups, so changes to it show up in both.
     */
    public AlarmListAdapter(Fragment host, List alarmIds) {
        super(host.getActivity(), ResIds.alarmRowLayout, alarmIds);
        this.alarmIds = alarmIds;
        this.host = host;

        typefaceLightItalic = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/robotolightitalic.ttf");
        typefaceThinItalic = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/robotothinitalic.ttf");
        typefaceThin = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/robotothin.ttf");
        typefaceBoldItalic = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/robotobolditalic.ttf");
        typefaceLight = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/robotolight.ttf");
        typefaceRegular = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/roboto.ttf");
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns 0 for the header or a TextSize ordinal plus one, so every
        // TextSize ordinal plus one must stay below this count of 4.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        int alarmId;
        // pos is the row's index among alarms: position 1 gives pos 0, and the header at position
        // 0 gives -1.
        int pos = position - 1;
        int viewSize;
        // The alarm id comes from the raw position, while pos only decides whether this is an
        // alarm row at all.
        if (pos > -1)
            alarmId = (int) alarmIds.get(position);
        else
            alarmId = -1;
        // Header gets type 0; an alarm row gets its TextSize ordinal plus one, so the compact,
        // normal and extra-large layouts are recycled separately and never mixed.
        if (pos > -1)
            viewSize = TextSize.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.viewSize.ordinal())].ordinal() + 1;
        else
            viewSize = 0;
        return (viewSize);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        LayoutInflater inflater;
        int alarmId;
        int pos = position - 1;

        // Fetched on each bind from the host activity, so the fragment must still be attached to
        // an activity when the list draws.
        inflater = (LayoutInflater) host.getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        if (pos > -1)
            alarmId = (int) alarmIds.get(position);
        else
            alarmId = -1;

        // A new holder is made on every bind rather than reused from the recycled view, and it
        // replaces the old tag below.
        final AlarmViewHolder alarmViewHolder = new AlarmViewHolder();
        if (pos > -1)
            alarmViewHolder.viewType = TextSize.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.viewSize.ordinal())].ordinal() + 1;
        else {
            // Header holder gets -1 for both index and position, which toggleButtonPanel's scan
            // for a matching alarmIndex will never match.
            alarmViewHolder.viewType = 0;
            alarmViewHolder.alarmIndex = -1;
            alarmViewHolder.position = -1;
        }
        // Reinflate when there is no view to reuse or the recycled view was built for another
        // layout; reading the old tag relies on every row, header included, carrying an
        // AlarmViewHolder tag.
        boolean make = ((rowView == null) ? true : ((AlarmViewHolder) rowView.getTag()).viewType != alarmViewHolder.viewType);

        if (make) {
            // Type 0 takes the header layout and compact takes its own; the remaining sizes share
            // the standard row layout and differ only by the extra text view toggled below.
            if (alarmViewHolder.viewType == 0)
                rowView = inflater.inflate(ResIds.alarmListHeaderLayout, parent, false);
            else if (alarmViewHolder.viewType == TextSize.compact.ordinal() + 1)
                rowView = inflater.inflate(ResIds.alarmRowCompactLayout, parent, false);
            else
                rowView = inflater.inflate(ResIds.alarmRowLayout, parent, false);
        }

        // Set after inflation so the next recycle sees this bind's view type and so touch and
        // click listeners can find the holder from the view.
        rowView.setTag(alarmViewHolder);

        // Header row: the mute button's selected state mirrors the stored mute setting, and both
        // buttons get listeners holding this adapter.
        if (position == 0) {
            Button muteButton = rowView.findViewById(ResIds.muteButton);
            Button settingsButton = rowView.findViewById(ResIds.settingsButton);
            OnOffState muteOn = OnOffState.values()[AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal())];
            muteButton.setSelected(muteOn == OnOffState.on);
            muteButton.setOnClickListener(new MuteClickListener(this));
            settingsButton.setOnClickListener(new OpenSettingsClickListener(this));
        } else {
            TextView minutesTextView = null;
            TextView hoursTextView = null;
            TextView ampmTextView = null;
            TextView titleTextView = null;
            ImageView toggleImageView = null;
            ImageView graphicImageView = null;
            TextView daysTextView = null;
            TextView extraTextView = null;
            TextView infoTextView = null;
            LinearLayout dragLayout = null;
            TextView pushedTextView = null;
            TextView groupTextView = null;
            RelativeLayout groupLayout = null;
            ImageView groupImageView = null;
            FrameLayout insertAboveLayout = null;
            FrameLayout insertBelowLayout = null;
            TextView insertAboveTextView = null;
            TextView insertBelowTextView = null;
            ImageView dragImageView = null;
            LinearLayout contentLayout = null;
            FrameLayout buttonLayout = null;

            // Extra-large shows the extra summary line and normal hides it; compact leaves it
            // alone, and extraText stays null for every size but extra-large, which later null
            // checks rely on.
            if (alarmViewHolder.viewType == TextSize.extrLarge.ordinal() + 1) {
                extraTextView = rowView.findViewById(ResIds.alarmExtraText);
                extraTextView.setVisibility(View.VISIBLE);
            } else if (alarmViewHolder.viewType == TextSize.normal.ordinal() + 1) {
                rowView.findViewById(ResIds.alarmExtraText).setVisibility(View.GONE);
            }
            if (alarmViewHolder.viewType != TextSize.compact.ordinal() + 1) {
                // In right-to-left layouts the first and second time slots swap roles, so hours
                // always land in hoursTextView whichever side it is on.
                if (AppContext.isRightToLeft()) {
                    hoursTextView = rowView.findViewById(ResIds.alarmTimeFirstText);
                    minutesTextView = rowView.findViewById(ResIds.alarmTimeSecondText);
                } else {
                    minutesTextView = rowView.findViewById(ResIds.alarmTimeFirstText);
                    hoursTextView = rowView.findViewById(ResIds.alarmTimeSecondText);
                }
                ampmTextView = rowView.findViewById(ResIds.alarmAmPmText);
            }
            titleTextView = rowView.findViewById(ResIds.alarmTitleText);
            toggleImageView = rowView.findViewById(ResIds.alarmToggleImage);
            graphicImageView = rowView.findViewById(ResIds.alarmGraphicImage);
            daysTextView = rowView.findViewById(ResIds.alarmDaysText);
            dragLayout = rowView.findViewById(ResIds.alarmDragLayout);
            groupLayout = rowView.findViewById(ResIds.alarmGroupLayout);
            groupTextView = rowView.findViewById(ResIds.alarmGroupText);
            groupImageView = rowView.findViewById(ResIds.alarmGroupImage);
            contentLayout = rowView.findViewById(ResIds.alarmContentLayout);
            insertAboveLayout = rowView.findViewById(ResIds.insertAboveLayout);
            insertBelowLayout = rowView.findViewById(ResIds.insertBelowLayout);
            insertAboveTextView = insertAboveLayout.findViewById(ResIds.insertText);
            insertBelowTextView = insertBelowLayout.findViewById(ResIds.insertText);
            dragImageView = rowView.findViewById(ResIds.alarmDragImage);
            pushedTextView = rowView.findViewById(ResIds.alarmPushedText);
            infoTextView = rowView.findViewById(ResIds.alarmInfoText);
            buttonLayout = rowView.findViewById(ResIds.alarmButtonLayout);

            // Only alarm rows get views in the holder; compact rows leave minutes, hours and am/pm
            // null, which applyAlarmState checks via viewType before touching them.
            alarmViewHolder.position = pos;
            alarmViewHolder.alarmIndex = alarmId;
            alarmViewHolder.titleText = titleTextView;
            alarmViewHolder.minutesText = minutesTextView;
            alarmViewHolder.hoursText = hoursTextView;
            alarmViewHolder.amPmText = ampmTextView;
            alarmViewHolder.iconView = graphicImageView;
            alarmViewHolder.toggleIcon = toggleImageView;
            alarmViewHolder.daysText = daysTextView;
            alarmViewHolder.extraText = extraTextView;
            alarmViewHolder.subtitleText = infoTextView;
            alarmViewHolder.contentLayout = contentLayout;
            alarmViewHolder.buttonPanel = buttonLayout;

            // Reset the row state in case rows have been recycled
            pushedTextView.setVisibility(View.GONE);
            groupLayout.setVisibility(View.GONE);
            insertAboveLayout.setVisibility(View.GONE);
            insertBelowLayout.setVisibility(View.GONE);
            // A recycled row may have been shrunk, faded, scaled or expanded by an earlier
            // animation, so layout, alpha and scale are restored before binding.
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            contentLayout.setAlpha(1.0f);
            rowView.setAlpha(1.0f);
            rowView.setScaleX(1.0f);
            rowView.setScaleY(1.0f);
            // Clears any button pane a recycled row carried; toggleButtonPanel reinflates it only
            // for the expanded alarm.
            buttonLayout.removeAllViews();

            // Display the information that we've loaded for this alarm
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
            // The stored hour is a 12-hour value with a separate am/pm flag, converted below into
            // a 24-hour Calendar field.
            AmPm ampm = AmPm.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.amPm.ordinal())];
            int hour = AppContext.store.alarmSettings[alarmId].getInt(AlarmSettingKey.hour.ordinal());
            int mins = AppContext.store.alarmSettings[alarmId].getInt(AlarmSettingKey.minute.ordinal());

            // Starts from the current date and time; only hour and minute are replaced, since just
            // those are formatted or used for offsets.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MINUTE, mins);
            // 12 AM becomes hour 0 and 12 PM stays 12; any other PM hour gains 12, so a stored 3
            // PM becomes 15 and 3 AM stays 3.
            if (ampm == AmPm.am) {
                if (hour == 12)
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                else
                    cal.set(Calendar.HOUR_OF_DAY, hour);
            } else {
                if (hour == 12)
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                else
                    cal.set(Calendar.HOUR_OF_DAY, hour + 12);
            }

            SimpleDateFormat sdfExt, sdf;
            // sdfExt adds the am/pm marker in 12-hour mode for the compact title; sdf stays
            // without it for times inside the summary line.
            if (AppContext.is24HourFormat(host.getActivity())) {
                sdf = new SimpleDateFormat("HH:mm");
                sdfExt = new SimpleDateFormat("HH:mm");
            } else {
                sdf = new SimpleDateFormat("h:mm");
                sdfExt = new SimpleDateFormat("h:mm a");
            }

            // When global mute is on, the title shows the muted message instead of the alarm's
            // time and name.
            OnOffState muteOn = OnOffState.values()[AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal())];
            // Compact rows have no separate time views, so the formatted time and upper-cased name
            // share the title line, for example "7:05 AM WAKE".
            if (alarmViewHolder.viewType == TextSize.compact.ordinal() + 1) {
                if (muteOn != OnOffState.on)
                    titleTextView.setText(sdfExt.format(cal.getTime()) + " " + AppContext.store.alarmSettings[alarmId].getValue(AlarmSettingKey.name.ordinal()).toUpperCase());
                else
                    titleTextView.setText(host.getActivity().getString(StringResources2.clock_time_alarm_muted));
            } else {
                // Thin minutes against light hours give the two parts of the time different
                // weights.
                minutesTextView.setTypeface(typefaceThin);
                hoursTextView.setTypeface(typefaceLight);
                ampmTextView.setTypeface(typefaceLight);
                if (extraTextView != null)
                    extraTextView.setTypeface(typefaceThinItalic);

                if (muteOn != OnOffState.on)
                    titleTextView.setText(AppContext.store.alarmSettings[alarmId].getValue(AlarmSettingKey.name.ordinal()).toUpperCase());
                else
                    titleTextView.setText(host.getActivity().getString(StringResources2.clock_time_alarm_muted));

                // Pads single-digit minutes by prepending a formatted zero, and the colon goes on
                // the side facing the hours: 5 minutes shows ":05" left-to-right and "05:"
                // right-to-left.
                String m = "" + String.format("%d", cal.get(Calendar.MINUTE));
                if (AppContext.isRightToLeft()) {
                    if (m.length() == 1)
                        minutesTextView.setText(String.format("%d", 0) + m + ":");
                    else
                        minutesTextView.setText(m + ":");
                } else {
                    if (m.length() == 1)
                        minutesTextView.setText(":" + String.format("%d", 0) + m);
                    else
                        minutesTextView.setText(":" + m);
                }
                // 24-hour mode pads the hour to two digits, so hour 7 shows "07" and 19 shows
                // "19".
                if (AppContext.is24HourFormat(host.getActivity())) {
                    String h = "" + String.format("%d", cal.get(Calendar.HOUR_OF_DAY));
                    if (h.length() == 1)
                        hoursTextView.setText(String.format("%d", 0) + h);
                    else
                        hoursTextView.setText(h);
                } else {
                    // Calendar.HOUR gives 0 for both midnight and noon, so 0 is shown as 12 and 12
                    // PM reads "12", not "0".
                    int hr = cal.get(Calendar.HOUR);
                    if (hr == 0)
                        hr = 12;
                    hoursTextView.setText(String.format("%d", hr));
                }
                // The am/pm label comes from the locale's DateFormatSymbols, index 0 for AM and 1
                // for PM, upper-cased; 24-hour mode shows none.
                if (AppContext.is24HourFormat(host.getActivity())) {
                    ampmTextView.setText("");
                } else {
                    String amPmText;
                    switch (ampm) {
                        default:
                            amPmText = "";
                            break;
                        case am:
                            amPmText = dateFormatSymbols.getAmPmStrings()[0].toUpperCase();
                            break;
                        case pm:
                            amPmText = dateFormatSymbols.getAmPmStrings()[1].toUpperCase();
                            break;
                    }
                    ampmTextView.setText(amPmText);
                }

                // Update the extra text
                if (extraTextView != null) {
                    // The store key indexes extraSettings, which is separate from the per-alarm
                    // alarmSettings array.
                    int storeKey = AppContext.store.evenKey(alarmId);
                    String summaryText = "";
                    // Snooze entry shows the alarm time plus the snooze limit in minutes, so 7:00
                    // with a limit of 30 reads 7:30; Calendar.add carries across midnight.
                    if (OnOffState.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.snoozeEnabled.ordinal())] == OnOffState.on) {
                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTimeInMillis(cal.getTimeInMillis());
                        cal2.add(Calendar.MINUTE, AppContext.store.alarmSettings[alarmId].getInt(AlarmSettingKey.snoozeLimit.ordinal()));
                        summaryText += "" + host.getActivity().getString(StringResources2.alarm_extra_snooze_until) + " " + sdf.format(cal2.getTime()) + ", ";
                    }
                    // Pre-alarm entry subtracts the offset, so 7:00 with an offset of 15 reads
                    // 6:45, and 0:10 with 15 rolls back to 23:55.
                    if (OnOffState.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.preAlarmEnabled.ordinal())] == OnOffState.on) {
                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTimeInMillis(cal.getTimeInMillis());
                        cal2.add(Calendar.MINUTE, -AppContext.store.alarmSettings[alarmId].getInt(AlarmSettingKey.preAlarmOffset.ordinal()));
                        summaryText += "" + host.getActivity().getString(StringResources2.alarm_extra_pre_alarm_at) + " " + sdf.format(cal2.getTime()) + ", ";
                    }
                    // Volume level is read from the extra settings under storeKey, not from the
                    // alarm's own settings; a level not listed in the switch leaves the volume
                    // text empty.
                    if (AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.alarmEnabled.ordinal()) == OnOffState.on.ordinal()) {
                        String volumeText = "";
                        VolumeLevel volume = VolumeLevel.values()[AppContext.store.extraSettings[storeKey].getIndex(ToneKey.volume.ordinal())];
                        switch (volume) {
                            default:
                                break;
                            case full:
                                volumeText = host.getActivity().getString(StringResources2.s_volume_full);
                                break;
                            case v8:
                                volumeText = "8";
                                break;
                            case v7:
                                volumeText = "7";
                                break;
                            case v6:
                                volumeText = "6";
                                break;
                            case v5:
                                volumeText = "5";
                                break;
                            case v4:
                                volumeText = "4";
                                break;
                            case v3:
                                volumeText = "3";
                                break;
                            case v2:
                                volumeText = "2";
                                break;
                            case veryLow:
                                volumeText = host.getActivity().getString(StringResources2.s_volume_very_low);
                                break;
                        }
                        summaryText += "" + host.getActivity().getString(StringResources2.alarm_extra_volume) + " " + volumeText + ", ";
                    }
                    // Each summary piece ends with ", " so the final tone name or silent label can
                    // be appended directly after it.
                    if (AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.alarmVibeEnabled.ordinal()) == OnOffState.on.ordinal())
                        summaryText += "" + host.getActivity().getString(StringResources2.alarm_extra_vibration) + ", ";
                    // Builds "difficulty challenge type, " from two stored indexes; an enum value
                    // missing from a switch adds nothing for that part.
                    if (AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.challengeEnabled.ordinal()) == OnOffState.on.ordinal()) {
                        ChallengeDifficulty cd = ChallengeDifficulty.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.challengeDiff.ordinal())];
                        switch (cd) {
                            default:
                                break;
                            case diff1:
                                summaryText += host.getActivity().getString(StringResources2.s_game_diff_1);
                                break;
                            case diff2:
                                summaryText += host.getActivity().getString(StringResources2.s_game_diff_2);
                                break;
                            case diff3:
                                summaryText += host.getActivity().getString(StringResources2.s_game_diff_3);
                                break;
                            case diff4:
                                summaryText += host.getActivity().getString(StringResources2.s_game_diff_4);
                                break;
                        }
                        summaryText += " " + host.getActivity().getString(StringResources2.alarm_extra_challenge) + " ";
                        ChallengeType ct = ChallengeType.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.challengeType.ordinal())];
                        switch (ct) {
                            default:
                                break;
                            case addition:
                                summaryText += host.getActivity().getString(StringResources2.s_game_type_addition);
                                break;
                            case equation:
                                summaryText += host.getActivity().getString(StringResources2.s_game_type_equation);
                                break;
                            case memory:
                                summaryText += host.getActivity().getString(StringResources2.s_game_type_memory);
                                break;
                        }
                        summaryText += ", ";
                    }
                    // The final piece depends on alarmEnabled: the upper-cased tone name when on,
                    // otherwise the silent label.
                    extraTextView.setText(
                            AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.alarmEnabled.ordinal()) == OnOffState.on.ordinal()
                                    ? (summaryText + AppContext.store.extraSettings[storeKey].getValue(ToneKey.audioName.ordinal()).toUpperCase())
                                    : (summaryText + "" + host.getActivity().getString(StringResources2.alarm_extra_silent)));
                }
            } // NOT compact mode

            titleTextView.setTypeface(typefaceRegular);
            String daysText = "";
            // days is a seven-character mask with 'X' for each active day, index 0 being Sunday
            // and 6 Saturday, matching getShortWeekdays index plus one.
            String days = AppContext.store.alarmSettings[alarmId].getValue(AlarmSettingKey.days.ordinal());
            // The three exact masks for all days, Monday to Friday and Saturday plus Sunday get
            // single labels; any other mask lists its days one by one.
            if (days.equals("XXXXXXX"))
                daysText = host.getActivity().getString(StringResources2.alarm_every_day);
            else if (days.equals(".XXXXX."))
                daysText = host.getActivity().getString(StringResources2.alarm_weekdays);
            else if (days.equals("X.....X"))
                daysText = host.getActivity().getString(StringResources2.alarm_weekends);
            else {
                // When the week starts on Monday, the loop visits mask indexes 1 to 6 and then 0,
                // so Sunday is listed last.
                boolean useSunday = AppContext.startsWeekOnSunday();
                for (int x = 0; x < 7; x++) {
                    int dayofweek = x;
                    if (!useSunday) {
                        if (x == 6)
                            dayofweek = 0;
                        else
                            dayofweek = x + 1;
                    }
                    // Active days are joined with two spaces; with a Sunday start, mask "XX.X..."
                    // yields Sunday, Monday and Wednesday in that order.
                    if (days.substring(dayofweek, dayofweek + 1).equals("X")) {
                        if (daysText.length() > 0) daysText += "  ";
                        // Weekend days are shown in lower case and weekdays in upper case, using
                        // the default locale for case rules.
                        if (dayofweek == 0 || dayofweek == 6)
                            daysText += dateFormatSymbols.getShortWeekdays()[dayofweek + 1].toLowerCase(Locale.getDefault());
                        else
                            daysText += dateFormatSymbols.getShortWeekdays()[dayofweek + 1].toUpperCase(Locale.getDefault());
                    }
                }
            }
            daysTextView.setTypeface(typefaceLight);
            daysTextView.setText(daysText);

            // Set the alarm graphic
            final int[] icons = {ResIds.alarmGraphic1, ResIds.alarmGraphic2, ResIds.alarmGraphic3, ResIds.alarmGraphic4, ResIds.alarmGraphic5, ResIds.alarmGraphic6};
            graphicImageView.setImageResource(icons[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.graphic.ordinal())]);

            // Set the image and colors based on whether the alarm is on or off
            OnOffState onOff = OnOffState.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.onOff.ordinal())];
            switch (onOff) {
                case off:
                    applyAlarmState(alarmViewHolder, false, alarmId, false);
                    break;
                case on:
                    applyAlarmState(alarmViewHolder, true, alarmId, false);
                    break;
            }
            // Set the on/off toggle listener
            toggleImageView.setOnClickListener(new AlarmOnOffClickListener(this, alarmId, pushedTextView, alarmViewHolder));
            dragLayout.setOnTouchListener(new AlarmTouchListener(this, dragImageView, alarmId, alarmViewHolder));
            // The stored expanded alarm id decides whether this row opens its button pane; passing
            // -1 and no animation means nothing else collapses and the height is set at once.
            if (AppContext.store.generalSettings.getInt(GeneralSettingKey.alarmNumExpanded.ordinal()) == alarmId)
                toggleButtonPanel(alarmViewHolder, true, -1, false, null);
            else
                toggleButtonPanel(alarmViewHolder, false, -1, false, null);

            // Display the group
            int group = AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.group.ordinal());
            boolean hideGroupRow;
            String groupName = group != 0 ? AppContext.store.generalSettings.getGroupNames()[group] : "";
            // The group header shows only when the alarm has a group and that group differs from
            // the previous row's, so a run of alarms in one group gets one header; the first alarm
            // row compares against nothing.
            if (pos == 0)
                hideGroupRow = group == 0;
            else {
                int prevAlarmId = (int) alarmIds.get(position - 1);
                hideGroupRow = (group == AppContext.store.alarmSettings[prevAlarmId].getIndex(AlarmSettingKey.group.ordinal()) ? true : group == 0);
            }
            if (hideGroupRow)
                groupLayout.setVisibility(View.GONE);
            else {
                groupLayout.setVisibility(View.VISIBLE);
                groupTextView.setTypeface(typefaceRegular);
                groupTextView.setText(groupName.toUpperCase());
                groupLayout.setOnClickListener(new GroupMenuClickListener(this, groupImageView, group, groupName));
            }

            // Display whether the alarm has been pushed back or was skipped
            Alarm alarm = AppContext.scheduler.findAlarm(alarmId);
            // A positive temporary offset reads as pushed back by that many minutes, using the
            // plural minutes resource for the count.
            if (alarm.getTempOffset() > 0) {
                pushedTextView.setText(String.format(host.getActivity().getString(StringResources2.alarm_pushed_back_by_x),
                        host.getActivity().getResources().getQuantityString(StringResources.clock_time_x_minutes, (int) alarm.getTempOffset(), (int) alarm.getTempOffset())));
                pushedTextView.setVisibility(View.VISIBLE);
            } else if (alarm.getTempOffset() < 0) {
                // A negative offset is negated before formatting, so an offset of -10 reads as
                // pulled forward by 10 minutes.
                pushedTextView.setText(String.format(host.getActivity().getString(StringResources2.alarm_pulled_forward_by_x),
                        host.getActivity().getResources().getQuantityString(StringResources.clock_time_x_minutes, -(int) alarm.getTempOffset(), -(int) alarm.getTempOffset())));
                pushedTextView.setVisibility(View.VISIBLE);
            } else if (alarm.getDisabledTime() > System.currentTimeMillis()) {
                // A disabled time in the future marks the alarm as skipped for now.
                pushedTextView.setText(host.getActivity().getString(StringResources2.alarm_skipped));
                pushedTextView.setVisibility(View.VISIBLE);
                // Scheduled one second after the disabled time passes so the adapter refreshes and
                // the rebind hides the skipped note, since the reset above starts it hidden.
                Runnable r = new NotifyAdapterRunnable(this);
                pushedTextView.removeCallbacks(r);
                pushedTextView.postDelayed(r, alarm.getDisabledTime() - System.currentTimeMillis() + 1000);
            }

            // Copy or move in progress: show insert slots and run the current animation phase
            // instead of the normal highlight logic.
            if (pendingAction != ItemDragMode.none) {
                // Insert slots get text and listeners only in these three phases; expandNewAlarm
                // and shrinkOldAlarm skip this setup.
                if (animState == AnimationState.expandButtons || animState == AnimationState.waitingForInput || animState == AnimationState.shrinkButtons) {
                    String insertText = "";
                    switch (pendingAction) {
                        default:
                            break;
                        case copy:
                            insertText = host.getString(StringResources2.insert_alarm_copy);
                            break;
                        case move:
                            insertText = host.getString(StringResources2.insert_alarm_move);
                            break;
                    }

                    // No slot is shown below the source row or the row just above it, since both
                    // spots sit right next to the source; with expandedPosition 3, rows 2 and 3
                    // get no slot below.
                    if (!(pos == expandedPosition) && !(pos == expandedPosition - 1)) {
                        insertBelowTextView.setTag(pos);
                        insertBelowTextView.setText(insertText);
                        insertBelowLayout.setVisibility(View.VISIBLE);
                        // A random start delay up to 750 ms staggers the slots' background
                        // animations from row to row.
                        insertBelowTextView.postDelayed(new StartBackgroundAnimationRunnable(this, insertBelowTextView), (long)(Math.random() * 750));
                    }
                    // Only the first alarm row gets a slot above it, tagged -1, unless that first
                    // row is itself the source.
                    if (pos == 0 && !(expandedPosition == 0)) {
                        insertAboveTextView.setTag(pos - 1);
                        insertAboveTextView.setText(insertText);
                        insertAboveLayout.setVisibility(View.VISIBLE);
                        insertAboveTextView.postDelayed(new StartBackgroundAnimationAltRunnable(this, insertAboveTextView), (long)(Math.random() * 1500));
                    }

                    // One listener serves both slots; the tag on each text view tells which row
                    // the new alarm goes after, with -1 for the very top.
                    InsertButtonClickListener listener = new InsertButtonClickListener(this);
                    insertBelowTextView.setOnClickListener(listener);
                    insertAboveTextView.setOnClickListener(listener);
                }
                // Slot height is 60 dp in pixels, rounded by adding 0.5 before truncation: density
                // 2.0 gives 120.5 and so 120.
                int insertHeight = (int) (60 * host.getResources().getDisplayMetrics().density + 0.5);
                ValueAnimator va;
                switch (animState) {
                    // Grows the slots from 0 to full height over 500 ms, fades the source row to
                    // 25% over a second, and after 500 ms hands control to the next phase through
                    // WaitForInputRunnable.
                    case expandButtons:
                        if (!(pos == expandedPosition) && !(pos == expandedPosition - 1)) {
                            va = ValueAnimator.ofObject(new HeightEvaluator(this, insertBelowLayout), 0, insertHeight);
                            va.setDuration(500);
                            va.start();
                        }
                        if (pos == 0 && !(expandedPosition == 0)) {
                            va = ValueAnimator.ofObject(new HeightEvaluator(this, insertAboveLayout), 0, insertHeight);
                            va.setDuration(500);
                            va.start();
                        }
                        if (pos == expandedPosition) { // Fade the expanded list item by setting alpha
                            ObjectAnimator anim = ObjectAnimator.ofFloat(contentLayout, "alpha", 1.0f, 0.25f);
                            anim.setDuration(1000);
                            anim.start();
                        }
                        // Removing callbacks just before posting is meant to keep one pending
                        // runnable per row view.
                        final WaitForInputRunnable waitRunnable = new WaitForInputRunnable(this);
                        rowView.removeCallbacks(waitRunnable);
                        rowView.postDelayed(waitRunnable, 500);
                        // While slots are open, the activity's back action is routed to this
                        // adapter's runnable.
                        ActivityHome.backAction = new RefreshIfChangedRunnable(this);
                        break;

                    // Rebinding while waiting keeps the source row at 25% alpha without replaying
                    // the fade.
                    case waitingForInput:
                        if (pos == expandedPosition)
                            contentLayout.setAlpha(0.25f);
                        break;

                    // Clears the back action and shrinks the slots over 300 ms; what follows
                    // depends on whether a new alarm position was chosen.
                    case shrinkButtons:
                        ActivityHome.backAction = null;
                        if (!(pos == expandedPosition) && !(pos == expandedPosition - 1)) {
                            va = ValueAnimator.ofObject(new HeightEvaluator(this, insertBelowLayout), insertHeight, 0);
                            va.setDuration(300);
                            va.start();
                        }
                        if (pos == 0 && !(expandedPosition == 0)) {
                            va = ValueAnimator.ofObject(new HeightEvaluator(this, insertAboveLayout), insertHeight, 0);
                            va.setDuration(300);
                            va.start();
                        }

                        // The source row runs the runnable from a pre-draw listener on its next
                        // draw; the other rows post it after the 300 ms shrink.
                        final MoveOrInsertRunnable r = new MoveOrInsertRunnable(this);
                        if (pos == expandedPosition) {
                            // Pause until the expanded view is about to be drawn again
                            contentLayout.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(this, contentLayout, rowView, r));
                        } else {
                            rowView.removeCallbacks(r);
                            // A value above -2 means an insert position was chosen, including -1
                            // for the top; otherwise the animation state is just reset.
                            if (newAlarmPosition > -2)
                                // A new alarm is waiting to be inserted
                                rowView.postDelayed(r, 300);
                            else {
                                // Or just reset animation state
                                rowView.postDelayed(new ResetStateRunnable(this), 300);
                            }
                        }
                        break;

                    // The new alarm lands just after the chosen slot, at newAlarmPosition plus
                    // one: a slot after row 2 yields row 3 and the top slot yields row 0. That row
                    // fades in, and both pendingAction and animState go back to none.
                    case expandNewAlarm:
                        if (pos == newAlarmPosition + 1) {
                            ObjectAnimator anim = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.0f, 1.0f);
                            anim.setDuration(500);
                            anim.start();
                            // Pause until the expanded view is about to be drawn again
                            contentLayout.getViewTreeObserver().addOnPreDrawListener(new CollapsePreDrawListener(this, contentLayout));
                            pendingAction = ItemDragMode.none;
                            animState = AnimationState.none;
                        }
                        break;

                    // Removes the source alarm after a move: its own row runs the delete through a
                    // pre-draw listener, while every other row posts it after 500 ms.
                    case shrinkOldAlarm:
                        final ShrinkDeletedAlarmRunnable deleteRunnable = new ShrinkDeletedAlarmRunnable(this);
                        if (pos == expandedPosition) {
                            contentLayout.getViewTreeObserver().addOnPreDrawListener(new ExpandSlowPreDrawListener(this, contentLayout, rowView, deleteRunnable));
                        } else {
                            rowView.removeCallbacks(deleteRunnable);
                            rowView.postDelayed(deleteRunnable, 500);
                        }
                        break;

                    default:
                        break;
                }
            } else {
                // highlight decides whether the rating prompt runnable is posted after the bounce
                // animations.
                boolean highlight = false;
                // pendingScrollIndex is one-shot: the row bound there scales in from 70% size and
                // 10% opacity, and the marker is cleared.
                if (pos == AlarmListFragment.pendingScrollIndex) {
                    AlarmListFragment.pendingScrollIndex = -1;
                    AlarmListFragment.pendingAlarmTime = -1;
                    rowView.setAlpha(0.1f);
                    rowView.setScaleX(0.7f);
                    rowView.setScaleY(0.7f);
                    rowView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setStartDelay(50).setDuration(700)
                            .setListener(new ViewResetAnimationListener(this, rowView)).start();
                    highlight = true;
                }
                Toast toast = null;
                // pendingAlarmTime is one-shot and is reset as soon as its row is bound. Values of
                // 1000 or more name the alarm id plus 1000.
                if (alarmId == AlarmListFragment.pendingAlarmTime || alarmId == AlarmListFragment.pendingAlarmTime - AlarmListFragment.TIME_OFFSET) {
                    // Ids offset by 1000 skip the dialog and the toast
                    boolean quiet = AlarmListFragment.pendingAlarmTime >= AlarmListFragment.TIME_OFFSET;
                    AlarmListFragment.pendingAlarmTime = -1;
                    // Bounces the row to 90% scale to draw attention to the alarm that was just
                    // set.
                    rowView.animate().scaleX(0.9f).scaleY(0.9f).setInterpolator(new BounceInterpolator(this)).setDuration(400).start();
                    if (!quiet) {
                        // A row that is off gets a warning dialog instead of the confirmation
                        // toast, and in that case no highlight follows.
                        if (OnOffState.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.onOff.ordinal())] == OnOffState.off) {
                            AlertDialog dialog = new AlertDialog.Builder(host.getActivity()).create();
                            dialog.setTitle(host.getActivity().getString(StringResources2.dialog_warning));
                            dialog.setMessage(host.getActivity().getString(StringResources2.dialog_alarm_off));
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, host.getActivity().getString(android.R.string.ok), new NoOpDialogListener(this));
                            dialog.show();
                        } else {
                            // The toast is kept so ShowRatingRunnable receives it along with the
                            // highlight.
                            toast = AppContext.showToast(host.getActivity(), host.getActivity().getString(StringResources2.alarm_set), false, true);
                            highlight = true;
                        }
                    }
                }
                // Rows in the selected group are put into the groupTurnedOn state and pulsed. While
                // a group is selected, no row is highlighted.
                if (selectedGroup != -1) {
                    if (AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.group.ordinal()) == selectedGroup) {
                        // The row takes the group's target on/off state without animation, which
                        // also saves that state to the store for the alarm.
                        applyAlarmState(alarmViewHolder, groupTurnedOn, alarmId, false);
                        rowView.animate().scaleX(0.9f).scaleY(0.9f).setInterpolator(new BounceInterpolator(this)).setDuration(400).start();
                    }
                    highlight = false;
                }
                // Posted 400 ms later, matching the bounce animation's duration.
                if (highlight)
                    rowView.postDelayed(new ShowRatingRunnable(this, toast), 400);
            }
        } // End position > 0

        return rowView;
    }

    /**
     * Recolours one row for on or off and persists the new onOff value for alarmId, so it changes
     * stored settings as well as the view. With animate false it sets final alphas and colours at
     * once; with animate true it starts from the opposite state, plays the toggle's frame
     * animation and tweens colours over 500 ms.
     */
    final void applyAlarmState(AlarmViewHolder holder, boolean enable, int alarmId, boolean animate) {
        AlarmColor alarmColor = AlarmColor.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.color.ordinal())];
        int fromColor = 0, toColor = 0;
        // fromColor starts as the alarm's chosen colour; a value missing from the switch leaves it
        // at 0.
        switch (alarmColor) {
            case orange:
                fromColor = host.getResources().getColor(ResIds.alarmOrange);
                break;
            case blue:
                fromColor = host.getResources().getColor(ResIds.alarmBlue);
                break;
            case purple:
                fromColor = host.getResources().getColor(ResIds.alarmPurple);
                break;
            case green:
                fromColor = host.getResources().getColor(ResIds.alarmGreen);
                break;
            case red:
                fromColor = host.getResources().getColor(ResIds.alarmRed);
                break;
            default:
                break;
        }
        // The title takes the alarm colour first; only the non-animated branches below override it
        // with the final colour directly.
        holder.titleText.setTextColor(fromColor);

        // Turning on animates from light grey to the alarm colour, so the two values are swapped
        // here.
        if (enable) {
            toColor = fromColor;
            fromColor = host.getResources().getColor(ColorIds.grey_light);
            if (animate) {
                holder.toggleIcon.setImageResource(ResIds.toggleOnAnimation);
                // The icon fades from 30% of its normal 0.7 alpha, 0.21, up to 0.7; time views go
                // from 0.3 to 1, and the extra line from 0.225 to its normal 0.75.
                holder.iconView.setAlpha(0.3f * 0.7f);
                holder.iconView.animate().alpha(0.7f).setDuration(500).start();
                if (holder.viewType != TextSize.compact.ordinal() + 1) {
                    holder.amPmText.setAlpha(0.3f);
                    holder.hoursText.setAlpha(0.3f);
                    holder.minutesText.setAlpha(0.3f);
                    holder.amPmText.animate().alpha(1.0f).setDuration(500).start();
                    holder.hoursText.animate().alpha(1.0f).setDuration(500).start();
                    holder.minutesText.animate().alpha(1.0f).setDuration(500).start();
                }
                if (holder.extraText != null) {
                    holder.extraText.setAlpha(0.75f * 0.3f);
                    holder.extraText.animate().alpha(0.75f).setDuration(500).start();
                }
            } else {
                // Without animation the on state is applied directly: full-opacity time, 0.7 icon
                // and alarm-coloured title and days.
                holder.toggleIcon.setImageResource(ResIds.toggleOn);
                holder.iconView.setAlpha(0.7f);
                holder.daysText.setTextColor(toColor);
                holder.titleText.setTextColor(toColor);
                if (holder.viewType != TextSize.compact.ordinal() + 1) {
                    holder.amPmText.setAlpha(1.0f);
                    holder.hoursText.setAlpha(1.0f);
                    holder.minutesText.setAlpha(1.0f);
                }
                if (holder.extraText != null)
                    holder.extraText.setAlpha(0.75f);
            }
            // Stored after the views change, so the store matches the requested state whichever
            // branch ran.
            AppContext.store.alarmSettings[alarmId].saveIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.on.ordinal());
        } else {
            // Turning off runs the same alphas in reverse and tweens from the alarm colour to
            // light grey.
            toColor = host.getResources().getColor(ColorIds.grey_light);
            if (animate) {
                holder.toggleIcon.setImageResource(ResIds.toggleOffAnimation);
                holder.iconView.setAlpha(0.7f);
                holder.iconView.animate().alpha(0.3f * 0.7f).setDuration(500).start();
                if (holder.viewType != TextSize.compact.ordinal() + 1) {
                    holder.amPmText.setAlpha(1.0f);
                    holder.hoursText.setAlpha(1.0f);
                    holder.minutesText.setAlpha(1.0f);
                    holder.amPmText.animate().alpha(0.3f).setDuration(500).start();
                    holder.hoursText.animate().alpha(0.3f).setDuration(500).start();
                    holder.minutesText.animate().alpha(0.3f).setDuration(500).start();
                }
                if (holder.extraText != null) {
                    holder.extraText.setAlpha(0.75f);
                    holder.extraText.animate().alpha(0.75f * 0.3f).setDuration(500).start();
                }
            } else {
                holder.toggleIcon.setImageResource(ResIds.toggleOff);
                holder.iconView.setAlpha(0.3f * 0.7f);
                holder.daysText.setTextColor(toColor);
                holder.titleText.setTextColor(toColor);
                if (holder.viewType != TextSize.compact.ordinal() + 1) {
                    holder.amPmText.setAlpha(0.3f);
                    holder.hoursText.setAlpha(0.3f);
                    holder.minutesText.setAlpha(0.3f);
                }
                if (holder.extraText != null)
                    holder.extraText.setAlpha(0.75f * 0.3f);
            }
            AppContext.store.alarmSettings[alarmId].saveIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.off.ordinal());
        }

        // Requires the toggle drawable to be an AnimationDrawable; only the animated branches set
        // the toggle animation resources before this cast.
        if (animate) {
            ((AnimationDrawable) holder.toggleIcon.getDrawable()).start();
            // Colour updates are handed to TextColorUpdateListener for the holder's text views;
            // the ArgbEvaluator blends the two colours channel by channel.
            final ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
            colorAnim.setDuration(500);
            colorAnim.addUpdateListener(new TextColorUpdateListener(this, holder));
            colorAnim.start();
        }
    }

    /**
     * Opens or closes the button pane under a row, with or without a 250 ms height animation. When
     * animating an expansion, indexCollapse names another alarm id whose visible row is collapsed
     * at the same time, or -1 for none; finalizeRunnable goes to the end-of-animation listener.
     * When the pane is present afterwards, its buttons are wired for the holder's alarm.
     */
    final void toggleButtonPanel(AlarmViewHolder item, boolean expand, int indexCollapse, boolean animate, final Runnable finalizeRunnable) {
        // Pane height is fixed at 196 dp converted to pixels; expand and collapse animate between
        // 0 and this value.
        final int panelHeight = AppContext.dpToPx(host.getActivity(), 196);
        boolean needsButtonPane;

        if (animate) {
            AlarmViewHolder collapseItem = null;
            ListView lv = null;
            // Looking up the row to collapse casts host to AlarmListFragment, so this path needs
            // that host type.
            if (indexCollapse > -1) {
                lv = ((AlarmListFragment) host).getListView();
                // Scans only the visible children, from 0 to the count of visible rows minus one,
                // matching by alarm id; an alarm scrolled off screen is not found and is not
                // collapsed.
                for (int x = 0; x <= lv.getLastVisiblePosition() - lv.getFirstVisiblePosition(); x++) {
                    if (lv.getChildAt(x) != null)
                        if (lv.getChildAt(x).getTag() != null)
                            if (((AlarmViewHolder) lv.getChildAt(x).getTag()).alarmIndex == indexCollapse) {
                                collapseItem = (AlarmViewHolder) lv.getChildAt(x).getTag();
                                break;
                            }
                }
            }
            ValueAnimator va;
            if (expand) {
                // Any old pane is cleared before a fresh one is inflated, so repeated expansion
                // never stacks two panes.
                item.buttonPanel.removeAllViews();
                // The other row only animates to zero height and takes the normal background; its
                // pane views are not removed here.
                if (lv != null && collapseItem != null) {
                    collapseItem.contentLayout.setBackgroundColor(host.getResources().getColor(ResIds.alarmRowBackground));

                    va = ValueAnimator.ofObject(new HeightEvaluator(this, collapseItem.buttonPanel), panelHeight, 0);
                    va.setDuration(250);
                    va.start();
                }

                // Inflated with a null parent, so it takes the layout params of buttonPanel when
                // added.
                View buttonPane = LayoutInflater.from(host.getActivity()).inflate(ResIds.alarmButtonPaneLayout, null, false);
                item.buttonPanel.addView(buttonPane);
                needsButtonPane = true;

                item.contentLayout.setBackgroundColor(host.getResources().getColor(ResIds.alarmRowExpandedBackground));
                va = ValueAnimator.ofObject(new HeightEvaluator(this, item.buttonPanel), 0, panelHeight);
                va.setDuration(250);
                // The end listener runs finalizeRunnable once the expansion completes.
                EndActionAnimationListener el = new EndActionAnimationListener(this, finalizeRunnable);
                va.addListener(el);
                va.start();
            } else {
                // A collapse keeps its pane views during the shrink and leaves needsButtonPane
                // false, so no buttons are rewired.
                item.contentLayout.setBackgroundColor(host.getResources().getColor(ResIds.alarmRowBackground));
                va = ValueAnimator.ofObject(new HeightEvaluator(this, item.buttonPanel), panelHeight, 0);
                va.setDuration(250);
                PanelCollapseEndListener el = new PanelCollapseEndListener(this, finalizeRunnable);
                va.addListener(el);
                va.start();
                needsButtonPane = false;
            }
        } else {
            // Without animation the height is written straight into the layout params, 196 dp or
            // 0, and the background switches at once.
            if (expand) {
                item.buttonPanel.removeAllViews();
                View buttonPane = LayoutInflater.from(host.getActivity()).inflate(ResIds.alarmButtonPaneLayout, null, false);
                item.buttonPanel.addView(buttonPane);
                needsButtonPane = true;

                ViewGroup.LayoutParams params = item.buttonPanel.getLayoutParams();
                params.height = panelHeight;
                item.buttonPanel.setLayoutParams(params);
                item.contentLayout.setBackgroundColor(host.getResources().getColor(ResIds.alarmRowExpandedBackground));
            } else {
                item.buttonPanel.removeAllViews();
                ViewGroup.LayoutParams params = item.buttonPanel.getLayoutParams();
                params.height = 0;
                item.buttonPanel.setLayoutParams(params);
                item.contentLayout.setBackgroundColor(host.getResources().getColor(ResIds.alarmRowBackground));
                needsButtonPane = false;
            }
        }

        // Each button's listener gets this holder, so actions apply to the alarm the row was last
        // bound to.
        if (needsButtonPane) {
            ImageView copyImageView = item.buttonPanel.findViewById(ResIds.buttonPaneCopy);
            ImageView moveImageView = item.buttonPanel.findViewById(ResIds.buttonPaneMove);
            ImageView deleteImageView = item.buttonPanel.findViewById(ResIds.buttonPaneDelete);
            LinearLayout groupLayout = item.buttonPanel.findViewById(ResIds.buttonPaneGroupLayout);
            TextView groupTextView = item.buttonPanel.findViewById(ResIds.buttonPaneGroupText);
            LinearLayout audioLayout = item.buttonPanel.findViewById(ResIds.buttonPaneAudioLayout);
            TextView audioNameTextView = item.buttonPanel.findViewById(ResIds.buttonPaneAudioText);
            Button openAlarmButton = item.buttonPanel.findViewById(ResIds.buttonPaneOpen);
            Button editAlarmButton = item.buttonPanel.findViewById(ResIds.buttonPaneEdit);

            openAlarmButton.setOnClickListener(new OpenAlarmClickListener(this, item));
            editAlarmButton.setOnClickListener(new EditAlarmClickListener(this, item));
            copyImageView.setOnClickListener(new CopyAlarmClickListener(this, item));
            moveImageView.setOnClickListener(new MoveAlarmClickListener(this, item));
            deleteImageView.setOnClickListener(new DeleteAlarmClickListener(this, item));

            // Group 0 shows the generic group label; any other value shows that group's stored
            // name.
            int group = AppContext.store.alarmSettings[item.alarmIndex].getIndex(AlarmSettingKey.group.ordinal());
            String groupText = host.getString(StringResources2.s_group);
            groupTextView.setText((group > 0) ? AppContext.store.generalSettings.getGroupNames()[group] : groupText);
            groupLayout.setOnClickListener(new GroupPickClickListener(this, group, item));
            // The tone name comes from the extra settings entry found through evenKey, the same
            // lookup getView uses for the summary line.
            audioNameTextView.setText(AppContext.store.extraSettings[AppContext.store.evenKey(item.alarmIndex)].getValue(ToneKey.audioName.ordinal()));
            audioLayout.setOnClickListener(new AlarmAudioClickListener(this, item));
        }
    }
}
