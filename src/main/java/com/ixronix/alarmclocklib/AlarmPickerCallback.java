package com.ixronix.alarmclocklib;

import android.widget.ArrayAdapter;

class AlarmPickerCallback implements NameSelectionListener {
    final AlarmPickerLauncher launcher;
    final SettingsStore item;
    final int position;
    final ArrayAdapter arrayAdapter;

    AlarmPickerCallback(AlarmPickerLauncher ctx, SettingsStore s, int pos, ArrayAdapter ad) {
        this.launcher = ctx;
        this.item = s;
        this.position = pos;
        this.arrayAdapter = ad;
    }

    @Override
    public void onNameSelected(String selection) {
        item.saveString(position, selection);
        // An empty selection is still saved and shown as the title, but is not added to recent
        // names.
        if (!selection.equals("")) AppContext.pushRecentString(selection, NamePickerKind.alarms);
        launcher.settings.showTitle(selection);
        arrayAdapter.notifyDataSetChanged();
    }
}
