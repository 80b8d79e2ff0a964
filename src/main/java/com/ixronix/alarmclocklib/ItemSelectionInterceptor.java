/*
 * Lets IconSelectClickListener veto saving a chosen index: returning true skips the store write.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

public interface ItemSelectionInterceptor {
    boolean shouldIntercept(Activity activity, SettingsStore settingsStore, int key, ArrayAdapter adapter, int index);
}
