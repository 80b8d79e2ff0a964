/*
 * Dialog button listener with an empty onClick, for buttons that need no action beyond what the
 * dialog itself does.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final ActivityPickerAudio activity;

    EmptyDialogClickListener(ActivityPickerAudio audioPicker) {
        activity = audioPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
