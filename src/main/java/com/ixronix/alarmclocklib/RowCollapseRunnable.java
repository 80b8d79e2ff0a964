/*
 * The runnable that RowToggleClickListener posts on an icon row's header, and that a tap on an
 * icon choice cancels. It calls slideIn without an arrow.
 */
package com.ixronix.alarmclocklib;

import android.widget.LinearLayout;

class RowCollapseRunnable implements Runnable {
    final LinearLayout body;
    final LinearLayout header;
    final IconRowAdapter row;

    RowCollapseRunnable(IconRowAdapter iconRowAdapter, LinearLayout header, LinearLayout body) {
        this.row = iconRowAdapter;
        this.header = header;
        this.body = body;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.row.slideIn(this.header, this.body, null);
    }
}
