/*
 * Reset button: it stops the timer, turns PUSH_TO_STACK_SLOT off, refreshes the buttons and loads
 * the remaining time into duration, so the dial redraws from that value.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class TimerResetClickListener implements View.OnClickListener {
    final ActivityTimer timerActivity;

    TimerResetClickListener(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public void onClick(View view) {
        timerActivity.prefsStore.saveIndex(ToolTimerSettings.PUSH_TO_STACK_SLOT, OnOffState.off.ordinal());
        timerActivity.stopTimer();
        timerActivity.refreshButtons(false);
        timerActivity.duration = timerActivity.getRemainingTime();
        timerActivity.updateDisplay(true, true);
    }
}
