/*
 * Settings item action that shows a progress dialog and starts InstalledAppsLoader on a new
 * thread, so the package scan does not run on the UI thread.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

/** Shows progress dialog and starts task to load and list installed apps. */

class MyAppLoadingAction implements ItemPickListener {
    final ActivitySettingsGeneral generalActivity;

    MyAppLoadingAction(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void onPick(Activity activity, SettingsStore store, int position, ArrayAdapter adapter) {
        ProgressDialog progress = ProgressDialog.show(activity, activity.getString(StringResources2.my_app_loading_title), activity.getString(StringResources2.my_app_loading), true);
        // Back or a touch outside the dialog closes it; the loader checks isShowing after scanning
        // and then skips opening the app list.
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(true);

        Thread loadTask = new Thread(new InstalledAppsLoader(this, progress, adapter));

        loadTask.start();
    }
}
