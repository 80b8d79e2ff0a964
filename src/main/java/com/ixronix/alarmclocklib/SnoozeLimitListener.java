package com.ixronix.alarmclocklib;

import android.widget.ArrayAdapter;

class SnoozeLimitListener implements MinuteSelectionListener {
    final SnoozeLimitDialogLauncher launcher;
    final ArrayAdapter arrayAdapter;

    SnoozeLimitListener(SnoozeLimitDialogLauncher hostActivity, ArrayAdapter ad) {
        this.launcher = hostActivity;
        this.arrayAdapter = ad;
    }

    @Override
    public boolean onMinuteSelected(AlarmKind2 picker, int newVal) {
        // Zero means off: picking 0 disables snooze but keeps the stored limit; a nonzero
        // value enables it and saves the limit, and picking 0 while already off changes nothing.
        boolean oldVal = (AppContext.store.alarmSettings[launcher.settings.mappedNum].getIndex(AlarmSettingKey.snoozeEnabled.ordinal())
                == OnOffState.on.ordinal());
        if (newVal == 0 && oldVal) {
            AppContext.store.alarmSettings[launcher.settings.mappedNum].saveIndex(AlarmSettingKey.snoozeEnabled.ordinal(), OnOffState.off.ordinal());
            // Rows under the snooze heading are shown or hidden to match the new state.
            for (int a = 0; a < ((SettingsItemAdapter) arrayAdapter).items.length; a++) {
                if (((SettingsItemAdapter) arrayAdapter).items[a]
                        .title.equals(launcher.settings.getString(StringResources2.s_snooze))) {
                    ((SettingsItemAdapter) arrayAdapter).items[a].refreshChildVisibility();
                }
            }
        } else if (newVal != 0 && !oldVal) {
            AppContext.store.alarmSettings[launcher.settings.mappedNum].saveIndex(AlarmSettingKey.snoozeEnabled.ordinal(), OnOffState.on.ordinal());
            AppContext.store.alarmSettings[launcher.settings.mappedNum].saveString(AlarmSettingKey.snoozeLimit.ordinal(), String.valueOf(newVal));
            for (int a = 0; a < ((SettingsItemAdapter) arrayAdapter).items.length; a++) {
                if (((SettingsItemAdapter) arrayAdapter).items[a]
                        .title.equals(launcher.settings.getString(StringResources2.s_snooze))) {
                    ((SettingsItemAdapter) arrayAdapter).items[a].refreshChildVisibility();
                }
            }
        } else if (newVal != 0) {
            AppContext.store.alarmSettings[launcher.settings.mappedNum].saveString(AlarmSettingKey.snoozeLimit.ordinal(), String.valueOf(newVal));
        }
        // Every path marks the alarm modified and refreshes the scheduler, even when nothing was
        // stored.
        AppContext.scheduler.findAlarm(launcher.settings.mappedNum).disableAt(System.currentTimeMillis());
        AppContext.scheduler.schedule(-1);
        arrayAdapter.notifyDataSetChanged();
        return false;
    }
}
