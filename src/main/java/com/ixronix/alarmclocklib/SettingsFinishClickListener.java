/*
 * Click listener that closes the alarm settings activity by calling its finish method on any
 * click.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class SettingsFinishClickListener implements View.OnClickListener {
    final ActivitySettingsAlarm activity;

    SettingsFinishClickListener(ActivitySettingsAlarm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
