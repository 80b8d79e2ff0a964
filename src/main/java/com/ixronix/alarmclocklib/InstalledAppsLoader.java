/*
 * Runs on the background thread started by MyAppLoadingAction. It reads the installed apps, keeps
 * user-installed and updated system apps but drops this app, and sorts them by display label. It
 * then posts AppListDialogTask to the UI thread, which uses the dialog and adapter fields to close
 * the progress dialog and refresh the list.
 */
package com.ixronix.alarmclocklib;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class InstalledAppsLoader implements Runnable {
    final MyAppLoadingAction owner;
    final ProgressDialog dialog;
    final ArrayAdapter adapter;

    InstalledAppsLoader(MyAppLoadingAction owner, ProgressDialog dialog, ArrayAdapter adapter) {
        this.owner = owner;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void run() {

        PackageManager pm = owner.generalActivity.getPackageManager();
        List<ApplicationInfo> appinfo = pm.getInstalledApplications(PackageManager.GET_PERMISSIONS);
        List<ApplicationInfo> allAppinfo = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo ii : appinfo) {
            // An updated system app has both flags set and is kept; an app with only FLAG_SYSTEM
            // set is dropped.
            boolean isSysApp = (ii.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isThisApp = ii.packageName.equals(owner.generalActivity.getApplicationContext().getPackageName());
            boolean isUpdatedSys = (ii.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            // Skip untouched system apps and this app itself
            if ((isSysApp && !isUpdatedSys) || isThisApp) {
                continue;
            }
            allAppinfo.add(ii);
        }

        Collections.sort(allAppinfo, new ApplicationInfo.DisplayNameComparator(pm));

        // The loading dialog can be cancelled, so if the user closed it during the scan the app
        // list is never shown.
        if (dialog.isShowing()) {
            owner.generalActivity.runOnUiThread(new AppListDialogTask(this, allAppinfo, pm));
        }
    }
}
