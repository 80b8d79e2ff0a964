/*
 * Blocks choosing the allow-sleep display mode while the alarm is off by showing an
 * invalid-setting dialog and running the cancel callback; every other choice runs the OK callback.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;

class AllowSleepValidator implements OptionChooser {
    final ActivitySettingsAlarm settings;

    AllowSleepValidator(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void choose(Runnable ifOK, Runnable ifCancel, Activity ctx, SettingsStore store, int pos, ArrayAdapter ad, int newPos) {
        // The stored on/off index is mapped through OnOffState.values(), so it must lie within
        // that enum's range.
        OnOffState alarmOnOrOff = OnOffState.values()[store.getIndex(AlarmSettingKey.alarmEnabled.ordinal())];
        if (newPos == AlertDisplayMode.allowSleep.ordinal() && alarmOnOrOff == OnOffState.off) {
            final AlertDialog d = new AlertDialog.Builder(settings).create();
            d.setTitle(settings.getString(R.string.dialog_invalid_setting));
            d.setMessage(settings.getString(R.string.dialog_allow_dim_no_alarm_tone));
            d.setButton(AlertDialog.BUTTON_POSITIVE, settings.getString(android.R.string.ok), new InvalidSettingDialogListener(this));
            d.show();
            // The cancel callback runs as soon as the dialog is shown, without waiting for its
            // button.
            ifCancel.run();
            return;
        }
        ifOK.run();
    }
}
