/*
 * Touch handler for the alarm screen's snooze dial, with behaviour chosen by owner.mode. While the
 * alarm or pre-alarm is ringing, a press on the dial starts an animation and lifting the finger
 * snoozes, unless the snooze limit is near. During snooze, and only if the alarm allows changes,
 * the touch angle picks a new snooze minute; lifting the finger stores the computed expiry time
 * and reschedules the alarm.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/** Dial touch handler: snoozes the ringing alarm, or drags the snooze dial to change the snooze end time. */
class SnoozeDialTouchListener implements View.OnTouchListener {
    final ActivityAlarmHelper owner;

    SnoozeDialTouchListener(ActivityAlarmHelper owner) {
        this.owner = owner;
    }

    @Override

    public boolean onTouch(View view, MotionEvent event) {

        if (owner.mode == AlarmMode.alarm || owner.mode == AlarmMode.preAlarm) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (owner.snoozeClock.hitTest(event.getX(), event.getY())) {
                    owner.snoozeClock.startAnimation(150);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Snooze is refused within 15 s (15000 ms) of the snooze limit; the dial springs
                // back and a toast says the limit is reached.
                if (ActivityAlarmHelper.snoozeLimitTime > System.currentTimeMillis() + 1000 * 15) {
                    owner.snoozeClock.animateReturn(300);

                    // The last alarm broadcast time is stored as a string in general settings and
                    // is parsed here.
                    long lastBroadcast = Long.valueOf(AppContext.store.generalSettings.getValue(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal()));

                    // Snooze goes ahead when that broadcast lies more than 2 s ahead or is already
                    // past; a broadcast due within the next 2 s blocks it.
                    if (lastBroadcast - System.currentTimeMillis() > 1000 * 2 || System.currentTimeMillis() > lastBroadcast) {
                        owner.snoozeAlarm();
                    }
                } else {
                    owner.snoozeClock.animateReturn(50);
                    AppContext.showToast(owner.activity, owner.activity.getString(StringResources2.snooze_limit_reached), true, false);
                }

            } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                owner.snoozeClock.animateReturn(50);
            }

            // Returns true only for touches on the dial, so other touches pass on to other views.
            if (owner.snoozeClock.hitTest(event.getX(), event.getY())) {

                return true;

            }

            return false;

        } else if (owner.mode == AlarmMode.snooze) {

            // With no alarm, or an alarm that forbids changes during snooze, the event is left
            // unhandled.
            if (owner.alarm == null || !owner.alarm.isSnoozeAllowChangeDuring()) {
                return false;
            }

            float angle = owner.snoozeClock.computeAngle(event.getX(), event.getY(), event.getAction() != MotionEvent.ACTION_DOWN);

            boolean minuteDown = false;

            // An angle rounding to -1 means no usable touch; the previous snoozeHandAngle is kept.
            if (Math.round(angle) == -1) {
            } else {

                // The angle is in degrees and is clamped to 0..359.
                owner.snoozeHandAngle = Math.round(angle);

                if (owner.snoozeHandAngle < 0) {
                    owner.snoozeHandAngle = 0;
                }

                if (owner.snoozeHandAngle >= 360) {
                    owner.snoozeHandAngle = 359;
                }

                minuteDown = true;

                Calendar cal = Calendar.getInstance();

                // A hand pointing at the current clock minute is moved one minute (6 degrees) on:
                // 90 degrees is minute 15, so at 12:15 it becomes 96, which is minute 16; 354
                // becomes 360, which rounds to minute 60 and wraps to 0.
                if (Math.round(60 * owner.snoozeHandAngle / 360f) == cal.get(Calendar.MINUTE)) {

                    owner.snoozeHandAngle += 6;

                    if (Math.round(60 * owner.snoozeHandAngle / 360f) >= 60) {
                        owner.snoozeHandAngle = 0;
                    }

                }
            }

            int tempMinute = Math.round(60 * owner.snoozeHandAngle / 360f);

            if (tempMinute < 0) {
                tempMinute = 0;
            }

            if (tempMinute > 59) {
                tempMinute = 59;
            }

            // The derived minute is kept off owner.currentMinute by stepping to the next minute,
            // with 59 wrapping to 0.
            if (tempMinute == owner.currentMinute) {

                tempMinute++;

                if (tempMinute >= 60) {
                    tempMinute = 0;
                }

            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (minuteDown) {
                    owner.snoozeClock.onDragEnd(150);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The new expiry is written to the alarm store before the scheduler is asked to
                // reschedule owner.alarmId.
                owner.snoozeClock.onRelease(500);

                owner.alarm.store.saveString(AlarmSettingKey.snoozeExpireTime.ordinal(), String.valueOf(owner.computeSnoozeTime()));

                AppContext.scheduler.schedule(owner.alarmId);

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                owner.snoozeClock.setValue(tempMinute, owner.snoozeMinute, true);
            } else {
                owner.snoozeClock.animateReturn(50);
            }

            // The event is consumed only when this touch produced a usable angle.
            if (minuteDown) {
                return true;
            }

            return false;

        }

        return false;
    }
}
