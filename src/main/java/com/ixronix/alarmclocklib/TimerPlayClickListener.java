package com.ixronix.alarmclocklib;

import android.view.View;

class TimerPlayClickListener implements View.OnClickListener {
    final ActivityTimer timerActivity;

    TimerPlayClickListener(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public void onClick(View view) {
        // Sets PUSH_TO_STACK_SLOT on, as a dial drag does, then loads the previous preset and redraws.
        timerActivity.prefsStore.saveIndex(ToolTimerSettings.PUSH_TO_STACK_SLOT, OnOffState.on.ordinal());
        timerActivity.previousPreset();
        timerActivity.updateDisplay(true, true);
    }
}
