/*
 * Start button for the timer: a duration of 0:00:00 shows a warning whose OK does nothing further;
 * any other duration starts the timer.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class TimerStartClickListener implements View.OnClickListener {
    final ActivityTimer timerActivity;

    TimerStartClickListener(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public void onClick(View view) {
        if (timerActivity.duration[0] == 0 && timerActivity.duration[1] == 0 && timerActivity.duration[2] == 0) {
            AlertDialog dialog = new AlertDialog.Builder(timerActivity).create();
            dialog.setMessage(timerActivity.getString(StringResources2.timer_zero_warning));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, timerActivity.getString(android.R.string.ok), new ZeroWarningOkClickListener(this));
            dialog.show();
        } else {
            // The finished flag is cleared before starting, and the preset is saved only after the
            // timer has started, so this path never saves a zero duration.
            timerActivity.dialState.finished = false;
            timerActivity.startTimer();
            timerActivity.refreshButtons(false);
            timerActivity.savePreset();
        }
    }
}
