/*
 * Accepts every option choice after passing the store, row position, alarm mappedNum and new
 * position to AppContext.placeInGroup; the OK callback runs only once that call returns.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

class SettingValueSaver implements OptionChooser {
    final ActivitySettingsAlarm settings;

    SettingValueSaver(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void choose(Runnable ifOK, Runnable ifCancel, Activity ctx, SettingsStore store, int pos, ArrayAdapter ad, int newPos) {
        AppContext.placeInGroup(store, pos, settings.mappedNum, newPos);
        ifOK.run();
    }
};
