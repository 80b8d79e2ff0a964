package com.ixronix.alarmclocklib;

import android.animation.Animator;

class NewAlarmAnimationListener implements Animator.AnimatorListener {
    final NewAlarmClickListener parent;
    final int selectedIndex;

    NewAlarmAnimationListener(NewAlarmClickListener owner, int selectedIndex) {
        parent = owner;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        // pendingFinish makes the end handler act once only; later end events, or one after the
        // activity is closing, do nothing.
        if (!parent.activity.pendingFinish) {
            int alarmIndex = AppContext.insertNewAlarm(selectedIndex, parent.activity);
            // An index of -1 or below means no alarm could be added, which leads to the
            // too-many-alarms dialog.
            if (alarmIndex > -1) {
                int timePicker = AppContext.store.mapSettings.getInt(alarmIndex + 1);
                int alarmCount = Integer.valueOf(AppContext.store.mapSettings.getValue(0));
                AppLog.log("new alarm " + alarmIndex + " mapped to " + timePicker);
                AppContext.stats.raiseCounter(CounterKey.alarmMaxUsedCount, alarmCount);
                AlarmListFragment.pendingScrollIndex = alarmIndex;
                // Set before starting the picker, so the flag is already in place when this
                // activity pauses.
                ActivityNewAlarm.skipTransition = true;
                parent.activity.startActivity(AppContext.createPickerIntent(parent.activity, timePicker));
                parent.activity.finish();
            } else {
                // The dialog's dismiss finishes the activity.
                ActivityNewAlarm.skipTransition = true;
                AppContext.showTooManyAlarmsDialog(parent.activity, new FinishActivityRunnable(this));
            }
        }
        // Set on every call, including the first, so any repeat call is skipped.
        parent.activity.pendingFinish = true;
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public void onAnimationStart(Animator arg0) {
    }
}
