package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.TextView;

class AlarmOnOffClickListener implements View.OnClickListener {
    final AlarmListAdapter owner;
    final int alarmIndex;
    final TextView pushedText;
    final AlarmViewHolder holder;

    AlarmOnOffClickListener(AlarmListAdapter owner, int alarmIndex, TextView pushedText, AlarmViewHolder holder) {
        this.owner=owner; this.alarmIndex=alarmIndex; this.pushedText=pushedText; this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // When cancelExpansion reports true, the tap only refreshes the list and the on/off state
        // is not toggled.
        if(owner.cancelExpansion()) {
            owner.notifyDataSetChanged();
        } else {
            //collect user statistics
            AppContext.stats.incrementCounter(CounterKey.alarmOnOffCount);

            //hide the view when the check asks for it
            if (AppContext.warnIfTimeShifted(owner.host.getActivity(), alarmIndex)) {
                pushedText.animate().scaleY(0).setDuration(300).setListener(new HideOnAnimationEnd(AlarmOnOffClickListener.this)).start();
            }

            // The stored onOff index is read through OnOffState; an off alarm is switched on, any
            // other state is switched off.
            if (OnOffState.values()[AppContext.store.alarmSettings[alarmIndex].getIndex(AlarmSettingKey.onOff.ordinal())] == OnOffState.off) {
                AppLog.log(">alarm " + alarmIndex + " on");
                owner.applyAlarmState(holder, true, alarmIndex, true);
            } else {
                AppLog.log(">alarm " + alarmIndex + " off");
                owner.applyAlarmState(holder, false, alarmIndex, true);
            }

            //reschedule alarms after on/off change
            AppContext.scheduler.findAlarm(alarmIndex).disableAt(System.currentTimeMillis());
            // The change time is stamped before rescheduling so reschedule runs with it already
            // set.
            AppContext.scheduler.schedule(-1);
        }
    }
}
