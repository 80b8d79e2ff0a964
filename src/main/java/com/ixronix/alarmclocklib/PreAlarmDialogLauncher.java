/*
 * Opens the minute picker for the alarm's pre-alarm offset. It rebuilds the alarm's clock time for
 * today from the stored 12-hour hour, minute and AM/PM fields and dismisses any open minute
 * picker. It then shows a new picker whose result goes to PreAlarmPickedHandler, which saves the
 * offset and reschedules.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.Calendar;

class PreAlarmDialogLauncher implements ItemPickListener {
    final ActivitySettingsAlarm settings;

    PreAlarmDialogLauncher(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void onPick(Activity ctx, SettingsStore store, int pos, ArrayAdapter arrayAdapter) {
        // Stays 0 unless the pre-alarm is on, so a disabled pre-alarm opens the picker at zero.
        int preAlarmValueToDisplay = 0;
        // Starts from the current time, so the date, seconds and milliseconds keep their current
        // values; only the hour and minute are replaced.
        Calendar c = Calendar.getInstance();
        int hourVal = AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.hour.ordinal());
        int minuteVal = AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.minute.ordinal());
        AmPm ap = AmPm.values()[AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.amPm.ordinal())];
        c.set(Calendar.MINUTE, minuteVal);
        // Converts the 12-hour time to 0-23: 12 AM gives 0, 7 AM gives 7, 12 PM stays 12 and 7 PM
        // gives 19.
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
        // Dismisses any open minute picker first; the pre-alarm and snooze pickers share
        // minutePicker.
        if (ActivitySettingsAlarm.minutePicker != null)
            AppContext.dismissSafely(ActivitySettingsAlarm.minutePicker);
        if (AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.preAlarmEnabled.ordinal()) == OnOffState.on.ordinal())
            preAlarmValueToDisplay = AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.preAlarmOffset.ordinal());
        // The picker also gets the alarm's minute and its time today in milliseconds.
        ActivitySettingsAlarm.minutePicker = new MinutePickerDialog(ctx, PickerMode.preAlarm,
                new PreAlarmPickedHandler(this, arrayAdapter), AppContext.store.alarmSettings[settings.mappedNum].getInt(AlarmSettingKey.minute.ordinal()),
                preAlarmValueToDisplay, c.getTimeInMillis()
        );
        ActivitySettingsAlarm.minutePicker.show();
    }
}
