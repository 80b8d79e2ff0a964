/*
 * Turns a new selection index into an AlarmColor, passes it as the theme color to the child at the
 * same index of each ToggleSettingRow in the list, redraws the list and returns false.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

class SelectionChangeHandler implements ItemSelectionInterceptor {
    final ActivitySettingsAlarm settings;

    SelectionChangeHandler(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public boolean shouldIntercept(Activity ctx, SettingsStore store, int pos, ArrayAdapter ad, int newSelection) {
        // newSelection must be a valid AlarmColor index.
        AlarmColor newColor = AlarmColor.values()[newSelection];
        for (int k = 0; k < ((SettingsItemAdapter) ad).items.length; k++) {
            SettingsItem sItem = ((SettingsItemAdapter) ad).items[k];
            if (sItem instanceof ToggleSettingRow) {
                ((ToggleSettingRow) sItem.children[k]).setThemeColor(newColor);
            }
        }
        ad.notifyDataSetChanged();
        return false;
    }
}
