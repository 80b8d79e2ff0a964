/*
 * Handles a tap in the app list: it confirms with a toast and stores the chosen app's label and
 * package name in general settings, using the tapped position as the index into the list adapter.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class AppSelectedClickListener implements DialogInterface.OnClickListener {
    final AppListDialogTask owner;
    final AppListAdapter listAdapter;

    AppSelectedClickListener(AppListDialogTask owner, AppListAdapter listAdapter) {
        this.owner = owner;
        this.listAdapter = listAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppContext.showToast(owner.loader.owner.generalActivity, owner.loader.owner.generalActivity.getString(StringResources2.my_app_selected), false, true);

        AppContext.store.generalSettings.saveString(GeneralSettingKey.myAppTitle.ordinal(), listAdapter.getAppLabel(which));

        AppContext.store.generalSettings.saveString(GeneralSettingKey.myAppPackageName.ordinal(), listAdapter.getPackageName(which));

        // Refreshes the settings list that started the scan so its row shows the newly saved app.
        owner.loader.adapter.notifyDataSetChanged();
    }
}
