/*
 * Builds a plain-text send intent addressed to the support address, with a random report number in
 * the subject and Android version, app version and device model in the body. It opens the system
 * chooser, logs the number and closes the progress dialog passed in by BugReportAction.
 */
package com.ixronix.alarmclocklib;

import android.app.ProgressDialog;
import android.content.Intent;

/** Builds bug report email intent and starts chooser, then dismisses progress dialog. */
class BugReportEmailTask implements Runnable {
    final BugReportAction owner;
    final ProgressDialog dialog;

    BugReportEmailTask(BugReportAction owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Range is 0 to 9999; the same number goes into the subject and both log lines, so a
        // report can be matched to its log entry.
        int randomNum = (int) (Math.random() * 10000);

        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{LayoutIds.supportEmail, ""});
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, LayoutIds.appName + " Bug Report #" + String.valueOf(randomNum));
        i.putExtra(android.content.Intent.EXTRA_TEXT, owner.generalActivity.getString(StringResources2.gen_s_bug_report_instructions) + "\n\n" + "Android:" + android.os.Build.VERSION.RELEASE + " App:" + LayoutIds.appVersion + " Model:" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " \n\n");
        i.setType("text/plain");
        owner.generalActivity.startActivity(Intent.createChooser(i, owner.generalActivity.getString(StringResources2.send_email)));
        AppLog.log("user sent bug report #" + String.valueOf(randomNum));
        // The error log gets only the first two digits: 4567 gives "45XX", and a one-digit 7 is
        // padded to "7xx" and gives "7xXX".
        AppLog.logError("user sent bug report starting with #" + (String.valueOf(randomNum) + "xx").substring(0, 2) + "XX", AppLog.CODE_NONE);

        // Dismissed last, after the chooser has been started.
        AppContext.dismissSafely(dialog);
    }
}
