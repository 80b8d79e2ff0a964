/*
 * Acts when the new-alarm screen's options zoom-out ends: it inserts an alarm of the chosen type
 * and opens the picker for it, or shows a too-many-alarms dialog when insertion fails.
 */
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
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // pendingFinish makes the end handling run at most once; it is set after either branch.
        if (!parent.activity.pendingFinish) {
            int position = AppContext.insertNewAlarm(selectedIndex, parent.activity);
            // A position of -1 means the alarm could not be inserted.
            if (position > -1) {
                // The new alarm's id is read from settings slot position + 1, and the alarm count
                // is read as text from slot 0.
                int alarmId = AppContext.store.mapSettings.getInt(position + 1);
                int alarmCount = Integer.valueOf(AppContext.store.mapSettings.getValue(0));
                AppLog.log("new alarm " + position + " mapped to " + alarmId);
                AppContext.stats.raiseCounter(CounterKey.alarmMaxUsedCount, alarmCount);
                // Both static flags are set before the picker starts and this screen finishes, so
                // the following screens can read them.
                AlarmListFragment.pendingScrollIndex = position;
                ActivityNewAlarm.skipTransition = true;
                parent.activity.startActivity(AppContext.createPickerIntent(parent.activity, alarmId));
                parent.activity.finish();
            } else {
                // The dialog's dismiss finishes the activity.
                ActivityNewAlarm.skipTransition = true;
                AppContext.showTooManyAlarmsDialog(parent.activity, new FinishActivityRunnable(this));
            }
        }
        parent.activity.pendingFinish = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
