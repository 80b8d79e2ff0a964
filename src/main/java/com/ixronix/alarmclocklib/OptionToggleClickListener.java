/*
 * Handles a tap on an options row header: it calls slideOut on the body and header, passing the
 * indicator only when animateSelection is on, then reschedules the shared auto-collapse runnable.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class OptionToggleClickListener implements View.OnClickListener {
    final Runnable autoCollapse;
    final LinearLayout body;
    final ImageView arrow;
    final LinearLayout header;
    final OptionsRow row;

    OptionToggleClickListener(OptionsRow optionsRow, LinearLayout body, LinearLayout header, ImageView arrow, Runnable autoCollapse) {
        this.row = optionsRow;
        this.body = body;
        this.header = header;
        this.arrow = arrow;
        this.autoCollapse = autoCollapse;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.row.animateSelection) {
            this.row.slideOut(this.body, this.header, this.arrow);
        } else {
            this.row.slideOut(this.body, this.header, null);
        }
        // Collapse the choices again after three seconds.
        this.header.removeCallbacks(this.autoCollapse);
        // Removing first leaves at most one pending run, so taps within three seconds restart the
        // wait instead of stacking runs.
        this.header.postDelayed(this.autoCollapse, 3000L);
    }
}
