/*
 * Click handler for the invalid-setting dialog's OK button; it does nothing, so the click only
 * closes the dialog.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class InvalidSettingDialogListener implements DialogInterface.OnClickListener {
    final AllowSleepValidator validator;

    InvalidSettingDialogListener(AllowSleepValidator validator) { this.validator = validator; }

    @Override
    public void onClick(DialogInterface dialog, int which) { return; }
};
