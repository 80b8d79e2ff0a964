/*
 * Opens the alarm name picker for a picked settings row, seeded with that row's stored value, and
 * sends the result back through AlarmPickerCallback.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

class AlarmPickerLauncher implements ItemPickListener {
    final ActivitySettingsAlarm settings;

    AlarmPickerLauncher(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void onPick(Activity ctx, SettingsStore store, int pos, ArrayAdapter arrayAdapter) {
        // Only one name picker is kept in the shared static field, so any open one is dismissed
        // before it is replaced.
        if (ActivitySettingsAlarm.namePicker != null)
            AppContext.dismissSafely(ActivitySettingsAlarm.namePicker);
        ActivitySettingsAlarm.namePicker = new NamePickerDialog(ctx, store.getValue(pos), NamePickerKind.alarms,
                new AlarmPickerCallback(this, store, pos, arrayAdapter));
        ActivitySettingsAlarm.namePicker.show(); }
}
