/*
 * Handles a tap on one option view. It reads the option index from the view's tag and cancels the
 * pending auto-collapse run on the header. It then builds an apply runnable for that index and a
 * cancel runnable that only calls slideIn. Without a chooser the apply runs at once; otherwise
 * both go to the chooser, which decides which one to run, if either.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OptionItemClickListener implements View.OnClickListener {
    final Runnable autoCollapse;
    final LinearLayout body;
    final ImageView arrow;
    final LinearLayout header;
    final OptionsRow row;
    final TextView label;

    OptionItemClickListener(OptionsRow optionsRow, LinearLayout header, Runnable autoCollapse, TextView label, LinearLayout body, ImageView arrow) {
        this.row = optionsRow;
        this.header = header;
        this.autoCollapse = autoCollapse;
        this.label = label;
        this.body = body;
        this.arrow = arrow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int intValue = ((Integer) view.getTag()).intValue();
        this.header.removeCallbacks(this.autoCollapse);
        OptionApplyRunnable optionApplyRunnable = new OptionApplyRunnable(this, intValue);
        Runnable collapse = new OptionCollapseAfterPickRunnable(this);
        if (this.row.chooser == null) {
            optionApplyRunnable.run();
        } else {
            this.row.chooser.choose(optionApplyRunnable, collapse, this.row.activity, this.row.settingsStore, this.row.settingKey, this.row.adapter, intValue);
        }
    }
}
