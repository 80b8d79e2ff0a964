/*
 * Guards the vibration toggle: if warnings are allowed and the alarm tone is off, it shows a
 * dialog instead of applying the change; otherwise onProceed runs at once. In the dialog the
 * positive button cancels, and the negative button, through ToneClickListener, turns the tone on
 * and then runs onProceed.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

/** Accepts vibration enable/disable and warns if alarm would have no sound. */
class VibrationWarningAction implements ToggleConfirmer {
    final ActivitySettingsAlarm settingsActivity;

    VibrationWarningAction(ActivitySettingsAlarm settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void confirmToggle(Runnable onProceed, Activity activity, SettingsStore store, int position, ArrayAdapter adapter, boolean noWarning) {
        boolean proceed = true;

        if (!noWarning) {
            if (OnOffState.values()[store.getIndex(AlarmSettingKey.alarmEnabled.ordinal())] == OnOffState.off) {
                proceed = false;

                final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle(activity.getString(StringResources2.dialog_invalid_setting));
                dialog.setMessage(activity.getString(StringResources2.dialog_vibration_off_or_silence));

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.cancel), new CancelClickListener(this));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(StringResources2.dialog_silence_cancel), new ToneClickListener(this, store, adapter, onProceed));
                // The dialog can't be cancelled, so the user must pick a button, and the pending
                // toggle is either run or dropped.
                dialog.setCancelable(false);


                dialog.show();

            }
        }
        // Runs at once only when no dialog was shown; otherwise the toggle waits for the tone
        // button.
        if (proceed) {
            onProceed.run();
        }
    }
}
