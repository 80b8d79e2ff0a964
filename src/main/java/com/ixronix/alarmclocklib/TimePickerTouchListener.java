/*
 * Turns touches on the circular time picker into edits of the hour, minute, pre-alarm offset and
 * snooze limit, and into mode and AM/PM switches. Each event is mapped to the nearest display part
 * and an angle, and an angle on a hand sets a value. ACTION_DOWN sets highlight state, ACTION_UP
 * commits a mode or meridiem, and UP or CANCEL ends the gesture. Every event redraws and stores
 * its part in lastTouchPoint for the next event.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;

class TimePickerTouchListener implements View.OnTouchListener {
    final ActivityPickerTimeCircle timeCircle;

    TimePickerTouchListener(ActivityPickerTimeCircle parent) {
        timeCircle = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DisplayPart pickerPart = timeCircle.circleView.findNearestPoint(event.getX(), event.getY());
        float angle = timeCircle.circleView.angleAt(event.getX(), event.getY());
        // While a gesture is active (dragging, set on ACTION_DOWN), the part chosen at the start
        // keeps receiving the events.
        if (timeCircle.dragging) {
            switch(timeCircle.lastTouchPoint) {
                case middleMode:
                case leftMode:
                case rightMode:
                case am:
                case pm:
                    // Buttons stay captured while the finger moves; on release or cancel they
                    // count only if the finger is still over the same button, otherwise the part
                    // becomes none and nothing is committed.
                    if ((event.getAction() != MotionEvent.ACTION_UP) && (event.getAction() != MotionEvent.ACTION_CANCEL)) {
                        pickerPart = timeCircle.lastTouchPoint;
                    } else if (pickerPart != timeCircle.lastTouchPoint) {
                        pickerPart = DisplayPart.none;
                    }
                    break;
                case hour:
                case minute:
                    // Hand drags keep editing the same hand even if the finger wanders over other
                    // parts.
                    pickerPart = timeCircle.lastTouchPoint;
                    break;
                case none:
                    pickerPart = timeCircle.lastTouchPoint;
                    break;
            }
        }

        switch (pickerPart) {
            case hour:
                // Hour drags apply only in alarm mode.
                if (timeCircle.circleState.kind == PickerMode.alarm) {
                    int hour = Math.round(angle / timeCircle.degreesPerHour);
                    if (AppContext.is24HourFormat(timeCircle)) {
                        // The 24-hour reading is stored as a 12-hour value plus meridiem: 0 or 24
                        // gives 12 AM, 12 gives 12 PM, and 15 gives 3 PM.
                        if (hour == 24 || hour == 0) {
                            timeCircle.hour = 0xc;
                            timeCircle.meridiem = Meridiem.am;
                        } else if (hour == 12) {
                            timeCircle.hour = 0xc;
                            timeCircle.meridiem = Meridiem.pm;
                        } else if (hour > 12) {
                            timeCircle.hour = hour - 0xc;
                            timeCircle.meridiem = Meridiem.pm;
                        } else {
                            timeCircle.hour = hour;
                            timeCircle.meridiem = Meridiem.am;
                        }
                    } else {
                        // In 12-hour mode, 12 and 0 are the same top mark, set to 0 for the
                        // crossing checks.
                        if (hour == 0xc) {
                            hour = 0;
                        }

                        // Dragging clockwise past the top from 11 flips AM/PM, for example 11 AM
                        // to 12 PM; the next check flips it back for 12 to 11.
                        if (timeCircle.hour == 0xb && hour == 0) {
                            timeCircle.meridiem = timeCircle.meridiem == Meridiem.am ? Meridiem.pm : Meridiem.am;
                        }

                        if (timeCircle.hour == 0xc && hour == 0xb) {
                            timeCircle.meridiem = timeCircle.meridiem == Meridiem.am ? Meridiem.pm : Meridiem.am;
                        }

                        timeCircle.hour = hour;
                        // The top mark is stored back as 12.
                        if (timeCircle.hour == 0) {
                            timeCircle.hour = 0xc;
                        }
                    }
                }
                break;
            case minute:
                // A reading of 60 is the top mark and wraps to 0.
                int minutes = Math.round(angle / timeCircle.degreesPerMinute);
                if (minutes == 60) {
                    minutes = 0;
                }
                switch (timeCircle.circleState.kind) {
                    case alarm:
                        // Crossing the top counterclockwise rolls the hour back, like the minus
                        // button: 12:05 PM dragged to 50 becomes 11:50 AM.
                        if ( (minutes > 45) && (timeCircle.minute < 15) ) {
                            --timeCircle.hour;
                            if (timeCircle.hour == 0) {
                                timeCircle.hour = 0xc;
                            }
                            if (timeCircle.hour == 0xb) {
                               timeCircle.meridiem = timeCircle.meridiem == Meridiem.am ? Meridiem.pm : Meridiem.am;
                            }
                        }
                        // The clockwise crossing rolls the hour forward: 11:55 AM dragged to 5
                        // becomes 12:05 PM.
                        if ( (minutes < 15) && (timeCircle.minute > 45) ) {
                            ++timeCircle.hour;
                            if (timeCircle.hour == 0xd) {
                                timeCircle.hour = 1;
                            }
                            if (timeCircle.hour == 0xc) {
                                timeCircle.meridiem = timeCircle.meridiem == Meridiem.am ? Meridiem.pm : Meridiem.am;
                            }
                        }
                        timeCircle.minute = minutes;
                        break;
                    case preAlarm:
                        // The offset counts back from the alarm minute around the hour, giving 0
                        // to 59: with minute 30, a hand at 20 gives 10 and a hand at 40 gives 50.
                        if (minutes <= timeCircle.minute) {
                            timeCircle.preAlarmOffset = timeCircle.minute - minutes;
                        } else {
                            timeCircle.preAlarmOffset = (60 - minutes) + timeCircle.minute;
                        }
                        break;
                    case snoozeLimit:
                        // The snooze limit counts forward from the alarm minute: with minute 50, a
                        // hand at 55 gives 5 and a hand at 10 gives 20.
                        if (minutes >= timeCircle.minute) {
                            timeCircle.snoozeLimit = minutes - timeCircle.minute;
                        } else {
                            timeCircle.snoozeLimit = minutes + (60 - timeCircle.minute);
                        }
                        break;
                }
                break;
        }

        boolean animate = false;
        // Only ACTION_DOWN sets dragging and the highlight fields, so later move events leave them
        // as they are.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            timeCircle.dragging = true;
            switch (pickerPart) {
                // Mode and AM/PM buttons only get a pressed highlight here; the change itself
                // waits for ACTION_UP.
                case middleMode:
                    timeCircle.circleState.altKind = PickerMode.alarm;
                    break;
                case leftMode:
                    timeCircle.circleState.altKind = PickerMode.preAlarm;
                    break;
                case rightMode:
                    timeCircle.circleState.altKind = PickerMode.snoozeLimit;
                    break;
                case am:
                    timeCircle.circleState.altMeridiem = Meridiem.am;
                    break;
                case pm:
                    timeCircle.circleState.altMeridiem = Meridiem.pm;
                    break;
                // Touching a hand selects the field it edits and requests an animated redraw; the
                // minute hand's field follows the current mode.
                case hour:
                    timeCircle.circleState.field = AlarmField.hour;
                    animate = true;
                    break;
                case minute:
                    switch (timeCircle.circleState.kind) {
                        case alarm:
                            timeCircle.circleState.field = AlarmField.minute;
                            animate = true;
                            break;
                        case preAlarm:
                            timeCircle.circleState.field = AlarmField.preAlarm;
                            animate = true;
                            break;
                        case snoozeLimit:
                            timeCircle.circleState.field = AlarmField.snoozeLimit;
                            animate = true;
                            break;
                        default:
                            animate = true;
                            break;
                    }
                    break;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (pickerPart) {
                case middleMode:
                    // Only prevButton is null-checked, so nextButton is assumed to exist whenever
                    // prevButton does.
                    if (timeCircle.prevButton != null) {
                        timeCircle.prevButton.setVisibility(View.VISIBLE);
                        timeCircle.nextButton.setVisibility(View.VISIBLE);
                    }
                    timeCircle.titleView.setVisibility(View.VISIBLE);
                    timeCircle.digitViews[0].setVisibility(View.VISIBLE);
                    timeCircle.circleState.kind = PickerMode.alarm;
                    break;
                case leftMode:
                    if (timeCircle.prevButton != null) {
                        timeCircle.prevButton.setVisibility(View.GONE);
                        timeCircle.nextButton.setVisibility(View.GONE);
                    }
                    timeCircle.titleView.setVisibility(View.GONE);
                    timeCircle.digitViews[0].setVisibility(View.GONE);
                    timeCircle.circleState.kind = PickerMode.preAlarm;
                    break;
                case rightMode:
                    if (timeCircle.prevButton != null) {
                        timeCircle.prevButton.setVisibility(View.GONE);
                        timeCircle.nextButton.setVisibility(View.GONE);
                    }
                    timeCircle.titleView.setVisibility(View.GONE);
                    timeCircle.digitViews[0].setVisibility(View.GONE);
                    timeCircle.circleState.kind = PickerMode.snoozeLimit;
                    break;
                case am:
                    // AM/PM taps are ignored in 24-hour format, where the hour drag sets the
                    // meridiem.
                    if (!AppContext.is24HourFormat(timeCircle)) {
                        timeCircle.meridiem = Meridiem.am;
                    }
                    break;
                case pm:
                    if (!AppContext.is24HourFormat(timeCircle)) {
                        timeCircle.meridiem = Meridiem.pm;
                    }
                    break;
            }
        }

        // An ending or cancelled gesture clears dragging and all highlight states.
        if ( (event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL) ) {
            timeCircle.dragging = false;
            timeCircle.circleState.altKind = PickerMode.none;
            timeCircle.circleState.altMeridiem = Meridiem.none;
            timeCircle.circleState.field = AlarmField.none;
        }

        timeCircle.updateDisplay(true, animate);
        // The stored part drives the next event's drag handling; returning true keeps the rest of
        // the gesture coming here.
        timeCircle.lastTouchPoint = pickerPart;
        return true;
    }
}
