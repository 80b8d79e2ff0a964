/*
 * Handles a tap on one icon choice. It shows the chosen icon in the header and cancels the pending
 * auto-collapse run on the header. It saves the index unless an interceptor claims it, then calls
 * slideIn on the row with no arrow.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class IconSelectClickListener implements View.OnClickListener {
    final Runnable autoCollapse;
    final LinearLayout body;
    final LinearLayout header;
    final IconRowAdapter row;
    final ImageView selectedIcon;

    IconSelectClickListener(IconRowAdapter iconRowAdapter, ImageView selectedIcon, LinearLayout header, Runnable autoCollapse, LinearLayout body) {
        this.row = iconRowAdapter;
        this.selectedIcon = selectedIcon;
        this.header = header;
        this.autoCollapse = autoCollapse;
        this.body = body;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The tag must be the Integer set in IconRowAdapter.createView. For example, tapping the
        // third shown choice gives 2.
        int intValue = ((Integer) view.getTag()).intValue();
        for (int i = 0; i < this.row.icons.length; i++) {
            if (i == intValue) {
                this.selectedIcon.setImageResource(this.row.icons[i]);
            }
        }
        this.header.removeCallbacks(this.autoCollapse);
        // With no interceptor the index is always saved. Otherwise it is saved only when
        // shouldIntercept returns false. slideIn runs in both cases.
        if (this.row.interceptor == null) {
            this.row.settingsStore.saveIndex(this.row.settingKey, intValue);
        } else if (!this.row.interceptor.shouldIntercept(this.row.activity, this.row.settingsStore, this.row.settingKey, this.row.adapter, intValue)) {
            this.row.settingsStore.saveIndex(this.row.settingKey, intValue);
        }
        this.row.slideIn(this.header, this.body, null);
    }
}
