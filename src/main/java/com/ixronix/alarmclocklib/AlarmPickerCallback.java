/*
 * Handles a name chosen in the alarm name picker by saving it under the row's key, showing it as
 * the screen title and refreshing the settings list.
 */
package com.ixronix.alarmclocklib;

import android.widget.ArrayAdapter;

class AlarmPickerCallback implements NameSelectionListener {
    final AlarmPickerLauncher launcher;
    final SettingsStore store;
    final int key;
    final ArrayAdapter arrayAdapter;

    AlarmPickerCallback(AlarmPickerLauncher launcher, SettingsStore store, int key, ArrayAdapter ad) {
        this.launcher = launcher;
        this.store = store;
        this.key = key;
        this.arrayAdapter = ad;
    }

    @Override
    public void onNameSelected(String selection) {
        store.saveString(key, selection);
        // Empty names are still saved but are never added to the recent alarm names.
        if (!selection.equals("")) AppContext.pushRecentString(selection, NamePickerKind.alarms);
        launcher.settings.showTitle(selection);
        arrayAdapter.notifyDataSetChanged();
    }
}
