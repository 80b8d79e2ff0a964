/*
 * Loads one app's icon and label off the main thread and puts them on its list row when done;
 * doInBackground runs loadInBackground, and onPostExecute passes the result to bindIcon.
 */
package com.ixronix.alarmclocklib;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

class AppIconLoaderTask extends AsyncTask<Void,Void,AppEntryData> {
    private int position;
    private AppRowViewHolder holder;
    final AppListAdapter adapter;

    public AppIconLoaderTask(AppListAdapter adapter, int position, AppRowViewHolder holder) {
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }

    protected AppEntryData loadInBackground(Void... Void) {
        ApplicationInfo app=(ApplicationInfo) adapter.getItem(position);
        AppEntryData data=new AppEntryData(adapter);

        data.icon=adapter.packageManager.getApplicationIcon(app);
        data.label=adapter.packageManager.getApplicationLabel(app).toString();

        // Gives the icon 40 dp square bounds, which setCompoundDrawables needs because it draws
        // the drawable at its existing bounds.
        data.icon.setBounds(0, 0, AppContext.dpToPx(adapter.activity, 40), AppContext.dpToPx(adapter.activity, 40));

        return data;
    }

    protected void bindIcon(AppEntryData appEntry) {
        // Binds only while the holder still records this task's position.
        if (holder.position == position) {
            holder.labelView.setCompoundDrawables(appEntry.icon, null, null, null);
            holder.labelView.setCompoundDrawablePadding(AppContext.dpToPx(adapter.activity,15));
            holder.labelView.setText(appEntry.label);
        }
    }

    @Override protected void onPostExecute(AppEntryData data) { bindIcon(data); }

    @Override protected AppEntryData doInBackground(Void[] params) { return loadInBackground(params); }
}
