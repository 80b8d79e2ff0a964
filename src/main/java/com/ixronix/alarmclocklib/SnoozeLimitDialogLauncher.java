/*
 * Opens the minute picker for the alarm's snooze limit in the same way as the pre-alarm launcher.
 * It rebuilds the alarm's time today from the stored 12-hour fields, closes any open minute
 * picker, and shows a new picker in snoozeLimit mode whose result goes to SnoozeLimitListener.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.Calendar;

class SnoozeLimitDialogLauncher implements ItemPickListener {
    final ActivitySettingsAlarm settings;

    SnoozeLimitDialogLauncher(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void onPick(Activity ctx, SettingsStore store, int pos, ArrayAdapter arrayAdapter) {
        // Stays 0 unless snooze is on, so with snooze off the picker opens at zero even if a limit
        // was stored.
        int snoozeLimitToDisplay = 0;
        // Uses the current date, seconds and milliseconds; only the hour and minute are
        // overwritten below.
        Calendar c = Calendar.getInstance();
        int hourVal = AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.hour.ordinal());
        int minuteVal = AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.minute.ordinal());
        AmPm ap = AmPm.values()[AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.amPm.ordinal())];
        c.set(Calendar.MINUTE, minuteVal);
        // Converts the 12-hour time to 24-hour: 12 AM becomes 0, 9 AM stays 9, 12 PM stays 12 and
        // 3 PM becomes 15.
        if (ap == AmPm.am) {
            if (hourVal == 12) {
                c.set(Calendar.HOUR_OF_DAY, 0);
            } else {
                c.set(Calendar.HOUR_OF_DAY, hourVal);
            }
        } else {
            if (hourVal == 12) {
                c.set(Calendar.HOUR_OF_DAY, hourVal);
            } else {
                c.set(Calendar.HOUR_OF_DAY, hourVal + 12);
            }
        }
        // Dismisses any open minute picker first; the snooze and pre-alarm pickers share
        // minutePicker.
        if (ActivitySettingsAlarm.minutePicker != null)
            AppContext.dismissSafely(ActivitySettingsAlarm.minutePicker);
        if (AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.snoozeEnabled.ordinal()) == OnOffState.on.ordinal())
            snoozeLimitToDisplay = AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.snoozeLimit.ordinal());
        // The picker also gets the alarm's minute and its time today in milliseconds.
        ActivitySettingsAlarm.minutePicker = new MinutePickerDialog(ctx, PickerMode.snoozeLimit,
                new SnoozeLimitListener(this, arrayAdapter), AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.minute.ordinal()),
                snoozeLimitToDisplay, c.getTimeInMillis()
        );
        ActivitySettingsAlarm.minutePicker.show();
    }
}
