/*
 * Accepting button of the warning from VibrationWarningAction: it switches the alarm tone on,
 * updates the tone row, then runs the deferred toggle.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

/** Accepts tone-enabled warning and enables tone. */
class ToneClickListener implements DialogInterface.OnClickListener {
    final VibrationWarningAction owner;
    final SettingsStore settings;
    final ArrayAdapter adapter;
    final Runnable onDone;

    ToneClickListener(VibrationWarningAction owner, SettingsStore settings, ArrayAdapter adapter, Runnable onDone) {
        this.owner = owner;
        this.settings = settings;
        this.adapter = adapter;
        this.onDone = onDone;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        settings.saveIndex(AlarmSettingKey.alarmEnabled.ordinal(), OnOffState.on.ordinal());

        // Rows are matched by their localized title, and each matching row refreshes which child
        // rows are visible now that the tone is on; the adapter must be a SettingsItemAdapter.
        for (int i = 0; i < ((SettingsItemAdapter) adapter).items.length; i++) {

            if (((SettingsItemAdapter) adapter).items[i].title.equals(owner.settingsActivity.getString(StringResources2.s_tone))) {

                ((SettingsItemAdapter) adapter).items[i].refreshChildVisibility();
            }
        }

        onDone.run();
    }
}
