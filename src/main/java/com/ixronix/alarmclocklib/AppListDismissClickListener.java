/*
 * Cancel button of the app list dialog; it only closes the dialog and leaves the stored app choice
 * unchanged.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class AppListDismissClickListener implements DialogInterface.OnClickListener {
    final AppListDialogTask owner;

    AppListDismissClickListener(AppListDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
