/*
 * Option chooser that accepts every choice at once by running the OK callback, ignoring the cancel
 * callback and all other arguments.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

class PassThroughConfirm implements OptionChooser {
    final ActivitySettingsAlarm settings;

    PassThroughConfirm(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void choose(Runnable ifOK, Runnable ifCancel, Activity ctx, SettingsStore store, int pos, ArrayAdapter ad, int newPos) {
        ifOK.run();
    }
};
