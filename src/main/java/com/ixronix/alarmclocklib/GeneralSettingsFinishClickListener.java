/*
 * Any click finishes the held ActivitySettingsGeneral, which returns to the screen beneath it in
 * the back stack.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Closes the general settings screen when its view is clicked.
 */
class GeneralSettingsFinishClickListener implements View.OnClickListener {
    final ActivitySettingsGeneral generalActivity;

    GeneralSettingsFinishClickListener(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void onClick(View v) {
        generalActivity.finish();
    }
}
