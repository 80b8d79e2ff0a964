/*
 * Lists ApplicationInfo entries for a selection dialog. Each row first shows the package name and
 * no icon, then a background task swaps in the app label and icon. Helpers read an entry's package
 * name or label by position.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
    Activity activity;
    List apps;
    PackageManager packageManager;

    public AppListAdapter(Activity activity, List apps, PackageManager pm) {
        this.activity = activity; this.apps = apps; this.packageManager=pm;
    }

    @Override
    public int getCount() {

        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    public String getPackageName(int pos) {
        return ((ApplicationInfo)getItem(pos)).packageName;
    }

    public String getAppLabel(int pos) {
        return packageManager.getApplicationLabel((ApplicationInfo)getItem(pos)).toString();
    }

    @Override
    public long getItemId(int position) {

        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Each call inflates a fresh row and ignores convertView, so every row gets its own holder
        // and load task.
        View view=activity.getLayoutInflater().inflate(android.R.layout.select_dialog_item, null);
        AppRowViewHolder holder=new AppRowViewHolder(this);

        holder.labelView = (TextView) view.findViewById(android.R.id.text1);
        holder.position=position;
        // The package name shows until the loader replaces it with the label.
        holder.labelView.setText(getPackageName(position));
        holder.labelView.setCompoundDrawables(null,null,null,null);

        // load application label and icon in the background
        new AppIconLoaderTask(this,position,holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);

        return view;
    }
}
