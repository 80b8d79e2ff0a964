/*
 * The runnable that OptionToggleClickListener posts on the header three seconds after a header
 * tap, and that a tap on an option cancels. It calls slideIn, passing the indicator only when
 * animateSelection is on.
 */
package com.ixronix.alarmclocklib;

import android.widget.ImageView;
import android.widget.LinearLayout;

class OptionCollapseRunnable implements Runnable {
    final ImageView arrow;
    final LinearLayout body;
    final LinearLayout header;
    final OptionsRow row;

    OptionCollapseRunnable(OptionsRow optionsRow, LinearLayout header, LinearLayout body, ImageView arrow) {
        this.row = optionsRow;
        this.header = header;
        this.body = body;
        this.arrow = arrow;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.row.animateSelection) {
            this.row.slideIn(this.header, this.body, this.arrow);
        } else {
            this.row.slideIn(this.header, this.body, null);
        }
    }
}
