/*
 * Dialog button handler that stores the keep-on alert display mode for an alarm, redraws the
 * settings list when an advanced display row is present, and then hands control back through the
 * onDone continuation.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

/** Accepts Advanced Display warning and enables setting. */
class AdvancedDisplayClickListener implements DialogInterface.OnClickListener {
    final VibrationConfirmDialog owner;
    final SettingsStore settings;
    final ArrayAdapter adapter;
    final Runnable onDone;

    AdvancedDisplayClickListener(VibrationConfirmDialog owner, SettingsStore settings, ArrayAdapter adapter, Runnable onDone) {
        this.owner = owner;
        this.settings = settings;
        this.adapter = adapter;
        this.onDone = onDone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.saveIndex(AlarmSettingKey.alertDisplay.ordinal(), AlertDisplayMode.keepOn.ordinal());
        // The adapter is cast to SettingsItemAdapter on each pass, so it must be one; the row is
        // found by comparing titles against the localized string, not by position.
        for (int i = 0; i < ((SettingsItemAdapter) adapter).items.length; i++) {

            if (((SettingsItemAdapter) adapter).items[i].title.equals(owner.settingsActivity.getString(StringResources2.s_advanced_display))) {
                adapter.notifyDataSetChanged();
            }
        }
        // Runs after the mode is saved, so the continuation sees the new value.
        onDone.run();
    }
}
