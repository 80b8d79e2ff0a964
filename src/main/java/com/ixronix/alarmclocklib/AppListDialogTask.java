/*
 * Runs on the UI thread after the background app scan: it closes the loading dialog, then shows a
 * list dialog over the sorted apps, where picking a row goes to AppSelectedClickListener and the
 * cancel button goes to AppListDismissClickListener.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import java.util.List;

class AppListDialogTask implements Runnable {
    final InstalledAppsLoader loader;
    final List apps;
    final PackageManager packageManager;

    AppListDialogTask(InstalledAppsLoader loader, List apps, PackageManager packageManager) {
        this.loader = loader;
        this.apps = apps;
        this.packageManager = packageManager;
    }

    @Override
    public void run() {
        AppContext.dismissSafely(loader.dialog);

        // The same adapter is given to the selection listener so it can map the tapped position
        // back to a label and a package.
        AppListAdapter listAdapter = new AppListAdapter(loader.owner.generalActivity, apps, packageManager);

        AlertDialog.Builder builder = new AlertDialog.Builder(loader.owner.generalActivity);
        builder.setAdapter(listAdapter, new AppSelectedClickListener(this, listAdapter));
        builder.setNegativeButton(loader.owner.generalActivity.getString(android.R.string.cancel), new AppListDismissClickListener(this));
        builder.show();
    }
}
