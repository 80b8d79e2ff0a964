/*
 * Touch handler for the timer dial. Each event finds the nearest dial part and the touch angle;
 * during a drag the part stays locked to the one first touched. When the timer is stopped, or a
 * mode button is touched, dragging the hand sets the hour, minute or second chosen by
 * dialState.kind, pressing a mode button highlights it, and releasing it switches which field is
 * edited. Every handled event redraws the display and records the part for the next event.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;

class TimerDialTouchListener implements View.OnTouchListener {
    final ActivityTimer timerActivity;

    TimerDialTouchListener(ActivityTimer a) {
        this.timerActivity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DisplayPart selectedPart = timerActivity.circleView.findNearestPoint(event.getX(), event.getY());

        float angle = timerActivity.circleView.angleAt(event.getX(), event.getY());

        if (timerActivity.dragging) {
            // The hour, minute and none parts stay fixed for the whole drag, even if the finger
            // moves over another part.
            switch (timerActivity.lastTouchPoint) {
                case none:
                    selectedPart = timerActivity.lastTouchPoint;
                    break;
                case hour:
                case minute:
                    selectedPart = timerActivity.lastTouchPoint;
                    break;
                case middleMode:
                case leftMode:
                case rightMode:
                case am:
                case pm:
                    // For the mode buttons and am/pm, releasing outside the pressed part turns it
                    // into none, so the release does nothing; before release the pressed part
                    // stays selected.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (selectedPart != timerActivity.lastTouchPoint) {
                            selectedPart = DisplayPart.none;
                        }
                    } else {
                        selectedPart = timerActivity.lastTouchPoint;
                    }
                    break;
            }
        }


        boolean needSetTime = false;

        // While the timer runs, events are ignored except on the three mode buttons.
        if (selectedPart == DisplayPart.leftMode || selectedPart == DisplayPart.middleMode || selectedPart == DisplayPart.rightMode || !timerActivity.isTimerOn()) {

            // The part named minute sets whichever field dialState.kind selects.
            if (selectedPart == DisplayPart.minute) {

                // PUSH_TO_STACK_SLOT is set on here and by play, and set off by reset.
                timerActivity.prefsStore.saveIndex(ToolTimerSettings.PUSH_TO_STACK_SLOT, OnOffState.on.ordinal());

                switch (timerActivity.dialState.kind) {

                    case timerHour:
                        // 24 steps of 15 degrees: 90 degrees gives hour 6, and a full 360 gives
                        // 24, which wraps to 0.
                        timerActivity.duration[0] = Math.round(angle / 15);
                        if (timerActivity.duration[0] == 24) {
                            timerActivity.duration[0] = 0;
                        }

                        break;
                    case timerMinute:
                        // 60 steps of 6 degrees: 180 gives 30, and 360 wraps to 0; seconds use the
                        // same scale.
                        timerActivity.duration[1] = Math.round(angle / 6);
                        if (timerActivity.duration[1] == 60) {
                            timerActivity.duration[1] = 0;
                        }
                        break;
                    case timerSecond:
                        timerActivity.duration[2] = Math.round(angle / 6);
                        if (timerActivity.duration[2] == 60) {
                            timerActivity.duration[2] = 0;
                        }
                        break;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                timerActivity.dragging = true;
                    // On a press, a mode button sets altKind to mark itself and the hand marks the
                    // field matching kind; every pressed part asks the display to set the time.
                    switch (selectedPart) {
                        case middleMode:

                            timerActivity.dialState.altKind = PickerMode.timerMinute;

                            needSetTime = true;

                            break;

                        case leftMode:

                            timerActivity.dialState.altKind = PickerMode.timerHour;

                            needSetTime = true;

                            break;

                        case rightMode:

                            timerActivity.dialState.altKind = PickerMode.timerSecond;
                            needSetTime = true;
                            break;

                        case minute:

                            switch (timerActivity.dialState.kind) {
                                case timerHour:
                                    timerActivity.dialState.field = AlarmField.timerHour;
                                    break;
                                case timerMinute:
                                    timerActivity.dialState.field = AlarmField.timerMinute;
                                    break;
                                case timerSecond:
                                    timerActivity.dialState.field = AlarmField.timerSecond;
                                    break;
                            }

                            needSetTime = true;

                            break;

                        default:
                            needSetTime = true;
                            break;
                    }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The edited field changes only on a release over the same button: left is hours,
                // middle is minutes, right is seconds.
                switch (selectedPart) {
                    case middleMode:
                        timerActivity.dialState.kind = PickerMode.timerMinute;
                        break;

                    case leftMode:
                        timerActivity.dialState.kind = PickerMode.timerHour;
                        break;

                    case rightMode:
                        timerActivity.dialState.kind = PickerMode.timerSecond;
                        break;
                }
            }

            // Gesture over: clears the dragging flag and the pressed and active highlights.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                timerActivity.dragging = false;
                timerActivity.dialState.altKind = PickerMode.none;
                timerActivity.dialState.field = AlarmField.none;
            }

            // Redraws on every handled event; needSetTime is true only for a press.
            timerActivity.updateDisplay(true, needSetTime);

            timerActivity.lastTouchPoint = selectedPart;
        }

        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
