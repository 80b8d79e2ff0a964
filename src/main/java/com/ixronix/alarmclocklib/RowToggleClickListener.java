/*
 * Handles a tap on an icon row's header: it calls slideOut on the body and header with no arrow,
 * then reschedules the shared RowCollapseRunnable.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.LinearLayout;

class RowToggleClickListener implements View.OnClickListener {
    final Runnable autoCollapse;
    final LinearLayout body;
    final LinearLayout header;
    final IconRowAdapter row;

    RowToggleClickListener(IconRowAdapter iconRowAdapter, LinearLayout body, LinearLayout header, Runnable autoCollapse) {
        this.row = iconRowAdapter;
        this.body = body;
        this.header = header;
        this.autoCollapse = autoCollapse;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.row.slideOut(this.body, this.header, null);
        // Collapse the choices again after three seconds.
        this.header.removeCallbacks(this.autoCollapse);
        // Removing first leaves at most one pending run, so repeated taps restart the three-second
        // wait instead of stacking runs.
        this.header.postDelayed(this.autoCollapse, 3000L);
    }
}
