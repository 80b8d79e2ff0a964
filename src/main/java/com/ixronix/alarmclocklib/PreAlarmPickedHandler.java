/*
 * Applies a minute value from the shared minute picker to an enabled flag and a value setting of
 * the host's alarm. The short constructor binds the pre-alarm keys and heading, and the long one
 * takes other keys. Every call ends with disableAt at the current time, a reschedule and a list
 * refresh.
 */
package com.ixronix.alarmclocklib;

import android.widget.ArrayAdapter;

class PreAlarmPickedHandler implements MinuteSelectionListener {
    final ActivitySettingsAlarm settings;
    final ArrayAdapter arrayAdapter;
    // SnoozeLimitListener passes the snooze keys and heading instead
    final AlarmSettingKey enabledKey, valueKey;
    final int heading;

    PreAlarmPickedHandler(PreAlarmDialogLauncher launcher, ArrayAdapter ad) {
        this(launcher.settings, ad, AlarmSettingKey.preAlarmEnabled, AlarmSettingKey.preAlarmOffset, StringResources2.s_pre_alarm);
    }

    PreAlarmPickedHandler(ActivitySettingsAlarm settings, ArrayAdapter ad, AlarmSettingKey enabledKey, AlarmSettingKey valueKey, int heading) {
        this.settings = settings;
        this.arrayAdapter = ad;
        this.enabledKey = enabledKey;
        this.valueKey = valueKey;
        this.heading = heading;
    }

    @Override
    public boolean onMinuteSelected(PickerMode picker, int newVal) {
        boolean wasOn = (AppContext.store.alarmSettings[settings.mappedNum].getIndex(enabledKey.ordinal())
                == OnOffState.on.ordinal());
        // Zero turns an enabled setting off and leaves the stored value as it is. Rows titled with
        // the heading then refresh which children they show.
        if (newVal == 0 && wasOn) {
            AppContext.store.alarmSettings[settings.mappedNum].saveIndex(enabledKey.ordinal(), OnOffState.off.ordinal());
            for (int a = 0; a < ((SettingsItemAdapter) arrayAdapter).items.length; a++) {
                if (((SettingsItemAdapter) arrayAdapter).items[a]
                        .title.equals(settings.getString(heading))) {
                    ((SettingsItemAdapter) arrayAdapter).items[a].refreshChildVisibility();
                }
            }
        } else if (newVal != 0 && !wasOn) {
            // A non-zero value on a disabled setting turns it on and stores the value; for
            // example, picking 10 while off saves on and "10".
            AppContext.store.alarmSettings[settings.mappedNum].saveIndex(enabledKey.ordinal(), OnOffState.on.ordinal());
            AppContext.store.alarmSettings[settings.mappedNum].saveString(valueKey.ordinal(), String.valueOf(newVal));
            for (int a = 0; a < ((SettingsItemAdapter) arrayAdapter).items.length; a++) {
                if (((SettingsItemAdapter) arrayAdapter).items[a]
                        .title.equals(settings.getString(heading))) {
                    ((SettingsItemAdapter) arrayAdapter).items[a].refreshChildVisibility();
                }
            }
        } else if (newVal != 0) {
            // When the setting is already on, only the value changes and no row is refreshed; zero
            // while already off stores nothing.
            AppContext.store.alarmSettings[settings.mappedNum].saveString(valueKey.ordinal(), String.valueOf(newVal));
        }
        // Runs after every branch, even when nothing was saved.
        AppContext.scheduler.findAlarm(settings.mappedNum).disableAt(System.currentTimeMillis());
        AppContext.scheduler.schedule(-1);
        arrayAdapter.notifyDataSetChanged();
        return false;
    }
}
