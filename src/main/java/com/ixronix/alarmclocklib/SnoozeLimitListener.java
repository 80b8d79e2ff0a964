/*
 * Reuses PreAlarmPickedHandler with the snooze switch key, the snooze limit key and the snooze
 * label, taking the settings from the launcher.
 */
package com.ixronix.alarmclocklib;

import android.widget.ArrayAdapter;

/** The snooze limit picked on the minute picker, handled as the pre-alarm offset is. */
class SnoozeLimitListener extends PreAlarmPickedHandler {
    SnoozeLimitListener(SnoozeLimitDialogLauncher launcher, ArrayAdapter ad) {
        super(launcher.settings, ad, AlarmSettingKey.snoozeEnabled, AlarmSettingKey.snoozeLimit, StringResources2.s_snooze);
    }
}
