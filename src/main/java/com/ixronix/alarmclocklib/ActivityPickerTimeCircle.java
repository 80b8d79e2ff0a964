/*
 * Lets the user edit one alarm's time, pre-alarm offset and snooze limit on a circular dial. It
 * reads and writes the entry of AppContext.store.alarmSettings whose index comes from the AlarmNum
 * extra. onCreate loads hour, minute, meridiem, preAlarmOffset and snoozeLimit into fields and
 * wires the views, then passes this activity to the touch, button, label and pre-draw listeners.
 * updateDisplay turns those fields into digit text for the current circleState.kind, then calls
 * fillHandAngles to turn them into dial angles before handing circleState to circleView. On every
 * pause, saveAlarm writes the fields back, commits them and reschedules the alarm.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Displays an interface for editing the time, pre-alarm offset and snooze limit of a particular alarm.
 */

@SuppressLint("SimpleDateFormat")
public class ActivityPickerTimeCircle extends Activity {
    /**
     * Key of the int extra that picks the alarm index; if the intent carries no extras, the
     * activity finishes at once.
     */
    public static String alarmNumExtra="AlarmNum";
    int alarmNum;

    ViewCircleBase circleView;

    TextView labelView;

    TextView titleView;
    /**
     * Slots 0 to 3 hold single digits or a sign, and slot 4 holds the suffix text, which is either
     * the am/pm marker or the localized minutes suffix.
     */
    TextView[] digitViews = new TextView[5];

    ImageButton prevButton, nextButton;

    LinearLayout leftPanel, rightPanel;
    ImageView iconView;

    /**
     * hour is held in 12-hour form alongside meridiem, so 12 with am means midnight and 12 with pm
     * means noon; zero in preAlarmOffset or snoozeLimit means that feature is off.
     */
    int hour, minute, preAlarmOffset, snoozeLimit;
    Meridiem meridiem;
    int hourCount = 12;
    /**
     * This initializer uses integer division, giving 30; onCreate and onResume replace it with a
     * float division that matches the current hour format.
     */
    float degreesPerHour = 360 / hourCount;
    /**
     * 360 degrees divided by 60 minutes.
     */
    float degreesPerMinute = 6;

    ClockState circleState;

    DisplayPart lastTouchPoint;

    boolean dragging = false;
    /**
     *  Creates picker view with options set from intent extras.
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dial spaces hours by 15 degrees in 24-hour mode and by 30 degrees in 12-hour mode.
        if (AppContext.is24HourFormat(this))
            hourCount = 24;
        else
            hourCount = 12;

        degreesPerHour = 360 / (float)hourCount;

        Typeface digiTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/robotolightitalic.ttf");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            alarmNum = extras.getInt(alarmNumExtra);

            // Hour and minute are stored as strings, so they are parsed here, and a non-numeric
            // value throws NumberFormatException.
            hour = Integer.valueOf(AppContext.store.alarmSettings[alarmNum]
                    .getValue(AlarmSettingKey.hour.ordinal()));
            minute = Integer.valueOf(AppContext.store.alarmSettings[alarmNum]
                    .getValue(AlarmSettingKey.minute.ordinal()));

            // A disabled pre-alarm loads as offset 0, the same encoding that saveAlarm turns back
            // into the off state.
            if (AppContext.store.alarmSettings[alarmNum]
                    .getIndex(AlarmSettingKey.preAlarmEnabled.ordinal()) == OnOffState.on
                    .ordinal())
                preAlarmOffset = AppContext.store.alarmSettings[alarmNum]
                        .getInt(AlarmSettingKey.preAlarmOffset.ordinal());
            else
                preAlarmOffset = 0;

            if (AppContext.store.alarmSettings[alarmNum]
                    .getIndex(AlarmSettingKey.snoozeEnabled.ordinal()) == OnOffState.on
                    .ordinal())
                snoozeLimit = AppContext.store.alarmSettings[alarmNum]
                        .getInt(AlarmSettingKey.snoozeLimit.ordinal());
            else
                snoozeLimit = 0;

            // Any stored amPm index other than am is treated as pm.
            if (AmPm.values()[AppContext.store.alarmSettings[alarmNum]
                    .getIndex(AlarmSettingKey.amPm.ordinal())] == AmPm.am)
                meridiem = Meridiem.am;
            else
                meridiem = Meridiem.pm;

            // The layout is only inflated when extras exist, so every view lookup below depends on
            // this branch.
            setContentView(LayoutIds.timePickerLayout);
            int p=0;
            // The first four slots come from LayoutIds.digitIds in order; the suffix slot is
            // looked up separately.
            for (p=0;p<4;p++) {
                digitViews[p] = (TextView) findViewById(LayoutIds.digitIds[p]);
                digitViews[p].setTypeface(digiTypeface);
            }
            digitViews[4] = (TextView) findViewById(LayoutIds.suffixText);
            digitViews[4].setTypeface(digiTypeface);

            titleView = (TextView) findViewById(LayoutIds.titleText);
            titleView.setTypeface(digiTypeface);

            iconView = (ImageView) findViewById(LayoutIds.iconImage);

            leftPanel = (LinearLayout) findViewById(LayoutIds.leftPanel);
            rightPanel = (LinearLayout) findViewById(LayoutIds.rightPanel);

            circleView = (ViewCircleBase) findViewById(LayoutIds.circleView);
            // circleState.kind decides which switch branch updateDisplay renders, and the first
            // call draws the loaded values without animation.
            circleState = new ClockState();
            updateDisplay(false, false);
            circleView.setOnTouchListener(new TimePickerTouchListener(this));

            final LinearLayout daysColumn = (LinearLayout) findViewById(LayoutIds.daysColumn);
           // The tag of -1 is set before populateDays fills the column for this alarm.
           daysColumn.setTag(Integer.valueOf(-1));

            AppContext.populateDays(this, alarmNum, LayoutIds.daysColumn);

            prevButton = (ImageButton) findViewById(LayoutIds.prevButton);
            nextButton = (ImageButton) findViewById(LayoutIds.nextButton);

            // The minus and plus buttons are wired only when the layout has prevButton, and
            // nextButton is then used without its own check.
            if (prevButton != null) {
                OnClickListener minusListener = new MinuteDecrementListener(this);
                OnClickListener plusListener = new MinuteIncrementListener(this);

                // Swap the button roles for right-to-left layouts
                if (AppContext.isRightToLeft()) {
                    prevButton.setOnClickListener(plusListener);
                    nextButton.setOnClickListener(minusListener);
                } else {
                    prevButton.setOnClickListener(minusListener);
                    nextButton.setOnClickListener(plusListener);
                }
            }
            labelView = (TextView) findViewById(LayoutIds.labelText);
            labelView.setOnClickListener(new FinishClickListener(this));

            // The pre-draw listener is only added on a fresh start, not when the activity is
            // recreated from saved state.
            if (savedInstanceState == null) {

                circleView.getViewTreeObserver().addOnPreDrawListener(new TimePickerPreDrawListener(this));
            }
        } else {
            // The activity finishes before the error is logged, and the return skips any further
            // setup.
            finish();
            AppLog.logError("time picker circle was started without AlarmNum extra", 5);
            return;
        }
    }

    /**
     * The animate and update flags are only forwarded to circleView.applyState. order maps logical
     * digit positions to view slots so that right-to-left layouts can reverse them.
     */
    public void updateDisplay(boolean animate, boolean update) {
        int[] order = { 0, 1, 2, 3 };
        // cal keeps today's date and gets the alarm time in 24-hour form, and it is only used to
        // format the pre-alarm and snooze labels; for example, 7 pm sets HOUR_OF_DAY to 19, 12 pm
        // sets 12 and 12 am sets 0.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.MINUTE, minute);

        if (meridiem == Meridiem.am) {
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

        SimpleDateFormat sdf;
        if (AppContext.is24HourFormat(this))
            sdf = new SimpleDateFormat("HH:mm");
        else
            sdf = new SimpleDateFormat("h:mm");

        switch (circleState.kind) {
            case alarm:

                if (AppContext.isRightToLeft()) {
                    order[0] = 3;
                    order[1] = 2;
                    order[2] = 1;
                    order[3] = 0;
                }

                // The conversion only runs in 24-hour mode, so in 12-hour mode hour24 stays
                // between 1 and 12; for example, 3 pm shows as 1 and 5 in 24-hour mode, but in
                // 12-hour mode 7 shows as a blank slot followed by 7.
                int hour24 = hour;

                if ((AppContext.is24HourFormat(this))) {
                    if ((meridiem == Meridiem.am) && (hour==12))
                        hour24 = 0;
                    else if ((meridiem == Meridiem.pm) && (hour!=12))
                        hour24 += 12;
                }

                // The tens slot gets a leading zero in 24-hour mode and is left empty in 12-hour
                // mode.
                if ((hour24 >= 10))
                        digitViews[order[0]].setText(String.format("%d",hour24/10));
                else {
                    if (AppContext.is24HourFormat(this)) {
                        digitViews[order[0]].setText(String.format("%d",0));
                    }
                    else
                        digitViews[order[0]].setText("");
                }

                digitViews[order[1]].setText(String.format("%d", hour24%10));

                if (minute >= 10)
                    digitViews[order[2]]
                            .setText(String.format("%d", minute/10));
                else
                    digitViews[order[2]].setText(String.format("%d", 0));
                digitViews[order[3]]
                        .setText(String.format("%d", minute%10));

                if (AppContext.is24HourFormat(this)) {
                    digitViews[4].setText("");
                } else {
                    // Index 0 of getAmPmStrings is the AM marker and index 1 is the PM marker, and
                    // both are lowercased in the default locale.
                    DateFormatSymbols symbols = new DateFormatSymbols();
                    switch (meridiem) {
                        case am:
                            digitViews[4].setText(symbols.getAmPmStrings()[0]
                                    .toLowerCase(Locale.getDefault()));
                            break;
                        case pm:
                            digitViews[4].setText(symbols.getAmPmStrings()[1]
                                    .toLowerCase(Locale.getDefault()));
                            break;
                    }
                }
                break;
            // Right-to-left mode swaps only the last two slots here, while the minus sign is
            // written straight to slot 1 without going through order. For example, an offset of 15
            // shows as a minus sign, 1 and 5.
            case preAlarm:
                if (AppContext.isRightToLeft()) {
                    order[2] = 3;
                    order[3] = 2;
                }

                // A zero offset blanks all five slots and leaves preAlarmLabel unchanged.
                if (preAlarmOffset == 0) {
                    for (int d = 0; d < digitViews.length; d++) {
                        digitViews[d].setText("");
                    }
                } else {
                    digitViews[1].setText("-");
                    if (preAlarmOffset >= 10)
                        digitViews[order[2]].setText(String
                                .format("%d", preAlarmOffset/10));
                    else
                        digitViews[order[2]]
                                .setText("");
                    digitViews[order[3]]
                            .setText(String.format("%d", preAlarmOffset%10));

                    // Calendar.add carries across hour and day boundaries, so an alarm at 7:00
                    // with an offset of 15 gives the label 6:45.
                    cal.add(Calendar.MINUTE, -preAlarmOffset);
                    circleState.preAlarmLabel = sdf.format(cal.getTime());
                    // The plural form of the suffix is chosen by the offset's count.
                    digitViews[4].setText(" "
                            + getResources().getQuantityString(
                            StringResources.x_minutes_suffix,
                            preAlarmOffset,
                            preAlarmOffset));
                }
                break;
            // This branch mirrors the pre-alarm branch with a plus sign and a forward shift, so an
            // alarm at 7:50 with a snooze limit of 20 gives the label 8:10.
            case snoozeLimit:
                if (AppContext.isRightToLeft()) {
                    order[2] = 3;
                    order[3] = 2;
                }
                // A zero limit blanks all five slots and leaves snoozeLimitLabel unchanged.
                if (snoozeLimit == 0) {
                    for (int d = 0; d < digitViews.length; d++) {
                        digitViews[d].setText("");
                    }
                } else {
                    digitViews[1].setText("+");
                    if (snoozeLimit >= 10)
                        digitViews[order[2]].setText(String
                                .format("%d", snoozeLimit/10));
                    else
                        digitViews[order[2]]
                                .setText("");
                    digitViews[order[3]]
                            .setText(String.format("%d", snoozeLimit%10));

                    cal.add(Calendar.MINUTE, snoozeLimit);
                    circleState.snoozeLimitLabel = sdf.format(cal.getTime());
                    digitViews[4].setText(" "
                            + getResources().getQuantityString(
                            StringResources.x_minutes_suffix,
                            snoozeLimit,
                            snoozeLimit));
                }
                break;
        }

        // A factor of 1 gives the full, final angles for the state passed to applyState.
        fillHandAngles(1);

        circleState.meridiem = meridiem;

        circleView.applyState(circleState, animate, update);

    }

    /**
     * Converts the fields to dial angles in degrees and scales all four by animationPercent, so a
     * factor of 0.5 gives angles halfway from zero. Each offset angle is wrapped once into the
     * range 0 to 360; for example, minute 45 with an offset of 50 gives (45-50)*6 = -30, which
     * becomes 330.
     */
    final void fillHandAngles(float animationPercent) {

          int hour24 = hour;

         if ((AppContext.is24HourFormat(this))) {
             if ((meridiem == Meridiem.am) && (hour==12))
                 hour24 = 0;
             else if ((meridiem == Meridiem.pm) && (hour!=12))
                 hour24 += 12;
         }

          float nominalPreAlarmOffset = (minute - preAlarmOffset)
                  * degreesPerMinute;
          if (nominalPreAlarmOffset < 0)
              nominalPreAlarmOffset += 360;

          // For example, minute 50 with a snooze limit of 20 gives 70*6 = 420, which wraps to 60.
          float nominalSnoozeOffset = (minute + snoozeLimit) * degreesPerMinute;
          if (nominalSnoozeOffset >= 360)
              nominalSnoozeOffset -= 360;

          // In 12-hour mode hour 12 equals hourCount and maps to 0 degrees, while hour 3 maps to
          // 90; in 24-hour mode hour 18 maps to 18*15 = 270.
          circleState.values[AlarmField.hour.ordinal()]=((hour24==hourCount) ? 0 : hour24*degreesPerHour)*animationPercent;

          circleState.values[AlarmField.minute.ordinal()]=(minute * degreesPerMinute)*animationPercent;

          circleState.values[AlarmField.preAlarm.ordinal()]=(nominalPreAlarmOffset)*animationPercent;
          circleState.values[AlarmField.snoozeLimit.ordinal()]=(nominalSnoozeOffset)*animationPercent;
      }

    /**
     *  Backs up the time picker settings when the activity is paused
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause means any way of leaving the screen persists the current values.
        saveAlarm();
    }

    /**
     *  Refreshes the hour format of the time picker when returning to front
     */
    @Override
    public void onResume() {
        super.onResume();

        // The hour format may have changed while the activity was away, so the dial spacing is
        // recomputed; the display itself is not redrawn here.
        if (AppContext.is24HourFormat(this))
            hourCount = 24;
        else
            hourCount = 12;

        degreesPerHour = 360 / (float)hourCount;
    }

    /**
     *  Passes on a successful result of request code 13 to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        // Only a successful result for request code 13 is forwarded, as RESULT_OK with no data.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            AppLog.log("TIME PICKER GOT RESULT");
            setResult(Activity.RESULT_OK,null);
        }
    }

    private void saveAlarm() {
        AppLog.log(
                ">alarm "
                        + alarmNum
                        + " time to:"
                        + hour + ":" + minute
                        + meridiem.name()
                        + " offset:"
                        + preAlarmOffset
                        + " snooze limit:"
                        + snoozeLimit);

        // This call runs before any of the new values are written to the store.
        AppContext. warnIfTimeShifted(this, alarmNum);

        AppContext.store.alarmSettings[alarmNum].setString(
                AlarmSettingKey.hour.ordinal(),
                String.valueOf(hour));

        AppContext.store.alarmSettings[alarmNum].setString(
                AlarmSettingKey.minute.ordinal(),
                String.valueOf(minute));

        if (meridiem == Meridiem.am)
            AppContext.store.alarmSettings[alarmNum].setIndex(
                    AlarmSettingKey.amPm.ordinal(),
                    AmPm.am.ordinal());
        else
            AppContext.store.alarmSettings[alarmNum].setIndex(
                    AlarmSettingKey.amPm.ordinal(),
                    AmPm.pm.ordinal());

        // An offset of 0 only clears the enabled flag, so the previously stored offset value is
        // kept.
        if (preAlarmOffset == 0)
            AppContext.store.alarmSettings[alarmNum].setIndex(
                    AlarmSettingKey.preAlarmEnabled.ordinal(),
                    OnOffState.off.ordinal());
        else {
            AppContext.store.alarmSettings[alarmNum].setString(
                    AlarmSettingKey.preAlarmOffset.ordinal(),
                    String.valueOf(preAlarmOffset));
            AppContext.store.alarmSettings[alarmNum].setIndex(
                    AlarmSettingKey.preAlarmEnabled.ordinal(),
                    OnOffState.on.ordinal());
        }

        if (snoozeLimit == 0)
            AppContext.store.alarmSettings[alarmNum].setIndex(
                    AlarmSettingKey.snoozeEnabled.ordinal(),
                    OnOffState.off.ordinal());
        else {
            AppContext.store.alarmSettings[alarmNum].setString(
                    AlarmSettingKey.snoozeLimit.ordinal(),
                    String.valueOf(snoozeLimit));
            AppContext.store.alarmSettings[alarmNum].setIndex(
                    AlarmSettingKey.snoozeEnabled.ordinal(),
                    OnOffState.on.ordinal());
        }
        // The commit comes after every set call, so all the changes are committed together.
        AppContext.store.alarmSettings[alarmNum].commit();

        // The alarm's current occurrence is disabled as of now, and then schedule(-1) recomputes
        // the schedule with the new settings.
        AppContext.scheduler
                .findAlarm(alarmNum)
                .disableAt(System.currentTimeMillis());

        AppContext.scheduler.schedule(-1);
        // The edited alarm's index is stored in the static field
        // AlarmListFragment.pendingAlarmTime.
        AlarmListFragment.pendingAlarmTime=alarmNum;

        // Every save reports RESULT_OK to the caller with no data.
        this.setResult(Activity.RESULT_OK,null);
    }


}
