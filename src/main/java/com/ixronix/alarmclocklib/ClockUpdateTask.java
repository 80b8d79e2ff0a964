/*
 * Refreshes the snooze screen's clock once per run and schedules the next run a second later
 * through controller.handler. While the controller is in alarm mode and the time is past the end
 * computed from the ringing start, it disables the alarm and posts nothing, so the ticking stops.
 */
package com.ixronix.alarmclocklib;

import java.util.Calendar;

class ClockUpdateTask implements Runnable {
    final ActivityAlarmHelper controller;

    ClockUpdateTask(ActivityAlarmHelper controller) {
        this.controller = controller;
    }

    // Update the clock once a second
    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance();
        if (controller.mode == AlarmMode.alarm &&
                calendar.getTimeInMillis() > controller.alarm.getAlarmEndTime(controller.alarm.getRingingStartedTime())) {
            AppLog.log("disabling alarm because of give up time");
            controller.disableAlarm();
        } else {
            controller.currentMinute = calendar.get(Calendar.MINUTE);
            // HOUR gives 0 to 11 for 12-hour display; HOUR_OF_DAY gives 0 to 23.
            int hourField = AppContext.is24HourFormat(controller.activity) ? Calendar.HOUR_OF_DAY : Calendar.HOUR;
            // The fifth argument is true only while the snooze limit is more than 15 s ahead.
            controller.snoozeClock.setTime(
                    calendar.get(hourField),
                    controller.currentMinute,
                    calendar.get(Calendar.SECOND),
                    300L,
                    ActivityAlarmHelper.snoozeLimitTime > System.currentTimeMillis() + 15000L,
                    false);
            controller.handler.postDelayed(controller.refreshRunnable, 1000L);
        }
    }
}
