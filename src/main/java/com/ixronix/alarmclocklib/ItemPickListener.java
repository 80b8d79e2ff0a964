/*
 * Callback that receives an activity, settings store, setting key and list adapter.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

public interface ItemPickListener {
    void onPick(Activity activity, SettingsStore settingsStore, int key, ArrayAdapter adapter);
}
