/*
 * Receives a picked option: calling apply saves the index, while calling cancel only runs slideIn
 * on the row.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

public interface OptionChooser {
    void choose(Runnable apply, Runnable cancel, Activity activity, SettingsStore settingsStore, int key, ArrayAdapter adapter, int index);
}
