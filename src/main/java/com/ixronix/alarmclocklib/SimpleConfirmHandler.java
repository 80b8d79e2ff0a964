/*
 * Toggle confirmer that asks nothing: it runs the success callback at once and ignores the old
 * value and every other argument.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

class SimpleConfirmHandler implements ToggleConfirmer {
    final ActivitySettingsAlarm settings;

    SimpleConfirmHandler(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void confirmToggle(Runnable successCallback, Activity ctx, SettingsStore store, int pos, ArrayAdapter arrayAdapter, boolean oldVal) {
            successCallback.run();
    }
}
