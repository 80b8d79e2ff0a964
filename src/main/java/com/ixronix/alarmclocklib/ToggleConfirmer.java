/*
 * Asked before a toggle flips. turnOn is true when the stored state is not on.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

public interface ToggleConfirmer {
    void confirmToggle(Runnable apply, Activity activity, SettingsStore settingsStore, int key, ArrayAdapter adapter, boolean turnOn);
}
