/*
 * Links one app row's label view to the position it shows.
 */
package com.ixronix.alarmclocklib;

import android.widget.TextView;

class AppRowViewHolder {
    int position;
    TextView labelView;
    final AppListAdapter adapter;

    AppRowViewHolder(AppListAdapter adapter) { this.adapter=adapter; }
}
