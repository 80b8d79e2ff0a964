/*
 * Opens alarm settings for the timer alarm, taken from the scheduler's alarms array at the timer
 * type's ordinal; it counts the visit and passes the alarm's number as the MAPPED_NUM extra.
 */
package com.ixronix.alarmclocklib;

import android.content.Intent;
import android.view.View;

class TimerSettingsClickListener implements View.OnClickListener {
    final ActivityTimer timerActivity;

    TimerSettingsClickListener(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public void onClick(View view) {
        Alarm alarm = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];

        AppContext.stats.incrementCounter(CounterKey.alarmSetSettingsCount);

        Intent intent = new Intent(timerActivity, ActivitySettingsAlarm.class);
        intent.putExtra("MAPPED_NUM", alarm.getAlarmNumber());
        timerActivity.startActivity(intent);
    }
}
