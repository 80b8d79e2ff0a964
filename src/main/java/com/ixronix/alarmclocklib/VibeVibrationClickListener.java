/*
 * Dialog button handler that switches alarm vibration on, refreshes the child visibility of the
 * vibration row found by its title, and then runs the onDone continuation.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

/** Accepts vibration-while-silent warning and enables vibration. */
class VibeVibrationClickListener implements DialogInterface.OnClickListener {
    final VibrationConfirmDialog owner;
    final SettingsStore settings;
    final ArrayAdapter adapter;
    final Runnable onDone;

    VibeVibrationClickListener(VibrationConfirmDialog owner, SettingsStore settings, ArrayAdapter adapter, Runnable onDone) {
        this.owner = owner;
        this.settings = settings;
        this.adapter = adapter;
        this.onDone = onDone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saved first, so onDone runs only after both the save and the row refresh.
        settings.saveIndex(AlarmSettingKey.alarmVibeEnabled.ordinal(), OnOffState.on.ordinal());
        // The adapter is cast to SettingsItemAdapter, so any other adapter type throws
        // ClassCastException.
        for (int i = 0; i < ((SettingsItemAdapter) adapter).items.length; i++) {

            if (((SettingsItemAdapter) adapter).items[i].title.equals(owner.settingsActivity.getString(StringResources2.s_vibe_vibration))) {
                ((SettingsItemAdapter) adapter).items[i].refreshChildVisibility();
            }
        }
        onDone.run();
    }
}
