/*
 * Carries one app's label and sized icon from background loading to binding.
 */
package com.ixronix.alarmclocklib;

import android.graphics.drawable.Drawable;

class AppEntryData {
    public String label;
    public Drawable icon;
    final AppListAdapter adapter;

    AppEntryData(AppListAdapter adapter) { this.adapter=adapter; }
}
