/*
 * Handles a tap on a toggle row's background. It builds a ToggleApplyRunnable and runs it at once
 * when the row has no confirmer; otherwise it passes the runnable to the confirmer. turnOn is
 * computed from the stored state before any change, and it is true unless the state is currently
 * on.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class ToggleSettingClickListener implements View.OnClickListener {
    final LinearLayout background;
    final TextView label;
    final ToggleSettingRow row;

    ToggleSettingClickListener(ToggleSettingRow toggleSettingRow, TextView label, LinearLayout background) {
        this.row = toggleSettingRow;
        this.label = label;
        this.background = background;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Runnable apply = new ToggleApplyRunnable(this);
        if (this.row.confirmer == null) {
            apply.run();
        } else {
            this.row.confirmer.confirmToggle(apply, this.row.activity, this.row.settingsStore, this.row.settingKey, this.row.adapter, OnOffState.values()[this.row.settingsStore.getIndex(this.row.settingKey)] != OnOffState.on);
        }
    }
}
