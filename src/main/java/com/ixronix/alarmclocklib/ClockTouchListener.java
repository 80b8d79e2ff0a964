package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;

class ClockTouchListener implements View.OnTouchListener {
	final MinutePickerDialog dialog;

	ClockTouchListener(MinutePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// find the nearest point and the angle for this touch point
		DisplayPart pt = dialog.clockView.findNearestPoint(event.getX(), event.getY());
		float angle = dialog.clockView.angleAt(event.getX(), event.getY());
		// ensure continuity while dragging
		if (dialog.dragging) {
			// Keeps the point picked at touch-down for the whole drag; the minute still follows
			// the angle.
			pt = dialog.lastTouchPoint;
		}
		// find associated minute for the touch point
		int minute = Math.round(angle / dialog.degreesPerMinute);
		// Angles just under 360 round up to 60, which is minute 0.
		if (minute == 60) {
			minute = 0;
		}
		// update the selected offset
		switch (dialog.clockModel.kind) {
			case preAlarm:
			case pullForward:
				// counter-clockwise, handle wrap
				if (minute <= dialog.baseMinute) {
					dialog.offsetMinutes = dialog.baseMinute - minute;
				} else {
					dialog.offsetMinutes = 60 - minute + dialog.baseMinute;
				}
				break;
			case snoozeLimit:
			case pushBack:
				// clockwise, handle wrap
				if (minute >= dialog.baseMinute) {
					dialog.offsetMinutes = minute - dialog.baseMinute;
				} else {
					dialog.offsetMinutes = minute + (60 - dialog.baseMinute);
				}
				break;
			default:
				break;
		}
		// show the selected hand as active while dragging
		boolean showActive = false;
		// Only touch-down animates the hand to its new value; later moves set it at once. The hand
		// stays drawn active through clockModel.field until the lift.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dialog.dragging = true;
			showActive = true;
			switch (dialog.clockModel.kind) {
				case alarm:
					dialog.clockModel.field = AlarmField.minute;
					break;
				case pullForward:
					dialog.clockModel.field = AlarmField.pullForward;
					break;
				case preAlarm:
					dialog.clockModel.field = AlarmField.preAlarm;
					break;
				case snoozeLimit:
					dialog.clockModel.field = AlarmField.snoozeLimit;
					break;
				case pushBack:
					dialog.clockModel.field = AlarmField.pushBack;
					break;
				default:
					break;
			}
		}
		// Lift or cancel ends the drag and clears the highlighted field.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			dialog.dragging = false;
			dialog.clockModel.altKind = PickerMode.none;
			dialog.clockModel.field = AlarmField.none;
		}
		dialog.updateDisplay(true, showActive);
		dialog.lastTouchPoint = pt;
		return true;
	}
}
