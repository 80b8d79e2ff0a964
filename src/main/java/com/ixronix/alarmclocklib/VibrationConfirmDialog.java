/*
 * Check run before the alarm tone setting changes. It reads the stored vibration switch and alert
 * display mode. Only when the tone goes off while vibration is off or the display may sleep does
 * it hold the change back behind a warning dialog. That dialog's negative button runs one or two
 * chained click listeners that adjust those settings and finally run apply.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

/** Accepts tone enable/disable and warns if the alarm would then not vibrate or not keep the screen on. */
class VibrationConfirmDialog implements ToggleConfirmer {
    final ActivitySettingsAlarm settingsActivity;

    VibrationConfirmDialog(ActivitySettingsAlarm settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    /**
     * Runs apply at once when turning the tone on, or when vibration is on and the screen is kept
     * on. Otherwise the change waits for the user's answer; accepting it turns vibration on and/or
     * keeps the screen on, then turns the tone off.
     */
    @Override
    public void confirmToggle(final Runnable apply, Activity activity, final SettingsStore store, int key, final ArrayAdapter adapter, boolean turnOn) {
        // Both values come from stored ordinals mapped through values(), so the store must hold a
        // valid index for each key.
        boolean vibeOff = OnOffState.values()[store.getIndex(AlarmSettingKey.alarmVibeEnabled.ordinal())] == OnOffState.off;
        boolean allowSleep = AlertDisplayMode.values()[store.getIndex(AlarmSettingKey.alertDisplay.ordinal())] == AlertDisplayMode.allowSleep;

        // Example: turning the tone off with vibration on and a display mode other than allowSleep
        // applies at once, as does every turn-on.
        if (turnOn || (!vibeOff && !allowSleep)) {
            apply.run();
            return;
        }

        DialogInterface.OnClickListener proceed;
        int message;
        if (vibeOff && allowSleep) {
            message = StringResources2.dialog_allow_sleep_and_vibration_off_or_silence;
            // Both settings need changing. The vibration listener's follow-up calls the display
            // listener directly, with a null dialog and 0 as the button, and that listener runs
            // apply. So vibration changes first, then the display mode, then the tone.
            proceed = new VibeVibrationClickListener(this, store, adapter, new Runnable() {
                public void run() {
                    new AdvancedDisplayClickListener(VibrationConfirmDialog.this, store, adapter, apply).onClick(null, 0);
                }
            });
        } else if (vibeOff) {
            message = StringResources2.dialog_vibration_off_or_silence;
            proceed = new VibeVibrationClickListener(this, store, adapter, apply);
        } else {
            message = StringResources2.dialog_allow_sleep_or_silence;
            proceed = new AdvancedDisplayClickListener(this, store, adapter, apply);
        }

        // Not cancelable, so a button must be pressed. The positive button keeps the tone on; the
        // negative one changes the other settings, then turns the tone off.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(activity.getString(StringResources2.dialog_warning));
        dialog.setMessage(activity.getString(message));
        // apply is not passed to this button's listener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(StringResources2.dialog_tone_off_cancel), new NoOpClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(StringResources2.dialog_tone_off_ok), proceed);
        dialog.setCancelable(false);
        dialog.show();
    }
}
