package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Closes the general settings screen when its view is clicked.
 */
class FinishClickListener2 implements View.OnClickListener {
    final ActivitySettingsGeneral generalActivity;

    FinishClickListener2(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void onClick(View v) {
        generalActivity.finish();
    }
}
