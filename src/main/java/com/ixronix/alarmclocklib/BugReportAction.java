/*
 * Settings item action that shows an indeterminate progress dialog and then defers building the
 * bug report email to BugReportEmailTask.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

/** Shows a progress dialog and launches the bug report email task after a short delay. */
class BugReportAction implements ItemPickListener {
    final ActivitySettingsGeneral generalActivity;

    BugReportAction(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void onPick(Activity activity, SettingsStore store, int position, ArrayAdapter adapter) {
        ProgressDialog dialog = ProgressDialog.show(generalActivity, generalActivity.getString(StringResources2.gen_s_sending_bug_report_title), generalActivity.getString(StringResources2.gen_s_sending_bug_report), true);
        // Posted to the list view with a 250 ms delay, so the task runs on the UI thread after
        // onPick has returned and the dialog is already shown; the task gets the dialog so it can
        // close it.
        generalActivity.listView.postDelayed(new BugReportEmailTask(this, dialog), 250);
    }
}
