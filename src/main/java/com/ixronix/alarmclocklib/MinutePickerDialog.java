/*
 * Lets the user drag on a clock face to pick a minute offset from a base minute, for pre-alarm,
 * pull-forward, snooze-limit or push-back settings. onCreate builds the views, wires
 * ClockTouchListener and the confirm button, and draws the starting state. It also registers
 * PreDrawAnimationListener to animate the face in. The touch listener writes offsetMinutes and
 * calls updateDisplay, which turns baseMinute and offsetMinutes into hand angles and a label time
 * and pushes them to the clock view through ClockState. The offset reaches the listener only when
 * dismissWithAnimation runs, from the confirm button or back.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// dialog used to select a minute offset on the clock
@SuppressLint("SimpleDateFormat")
public class MinutePickerDialog extends Dialog {
	final float degreesPerHour = 360.0f / 12;
	/**
	 * Six degrees per minute, so minute m sits at m * 6 degrees; for example, minute 15 is at 90.
	 */
	final float degreesPerMinute = 360.0f / 60;
	Activity activity;
	PickerMode mode;
	/**
	 * Time the offset is added to or subtracted from to build the label text.
	 */
	long alarmTimeMillis;
	MinuteSelectionListener listener;
	/**
	 * Shared state handed to clockView.applyState: hand angles in values, the time labels, and
	 * which field is drawn active.
	 */
	ClockState clockModel;
	ViewCircleBase clockView;
	FrameLayout container;
	TextView titleView;
	Button confirmButton;
	ImageView face;
	/**
	 * baseMinute is the alarm's own minute on the dial; offsetMinutes is the current pick, counted
	 * in minutes away from it.
	 */
	int baseMinute, offsetMinutes;
	/**
	 * Set between touch-down and lift; while it is set, ClockTouchListener reuses lastTouchPoint
	 * instead of the nearest point.
	 */
	boolean dragging = false;
	DisplayPart lastTouchPoint;

	public MinutePickerDialog(Activity activity, PickerMode mode, MinuteSelectionListener listener, int baseMinute, int offsetMinutes, long alarmTimeMillis) {
		super(activity, ResIds.minutePickerTheme);
		this.activity = activity;
		this.mode = mode;
		this.listener = listener;
		this.alarmTimeMillis = alarmTimeMillis;
		this.baseMinute = baseMinute;
		this.offsetMinutes = offsetMinutes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Feature requests must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside taps do not close the picker, which leaves confirm and back, and both of them
		// report the offset.
		setCanceledOnTouchOutside(false);
		// Transparent window background, so only the layout's own face and container show.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(ResIds.minutePickerLayout);
		container = (FrameLayout) findViewById(ResIds.minutePickerContainer);
		face = (ImageView) findViewById(ResIds.minutePickerFace);
		titleView = (TextView) findViewById(ResIds.minutePickerTitle);
		confirmButton = (Button) findViewById(ResIds.minutePickerButton);
		clockView = (ViewCircleBase) findViewById(ResIds.minutePickerClock);
		// apply custom font
		Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/robotolightitalic.ttf");
		titleView.setTypeface(tf);
		// setup clock model and view
		clockModel = new ClockState();
		clockModel.visible = false;
		clockModel.kind = mode;
		// Pushes the starting state unanimated; the hand values are filled in by updateDisplay
		// below.
		clockView.applyState(clockModel, false, false);
		clockView.setOnTouchListener(new ClockTouchListener(this));
		// set the title
		switch (mode) {
		case preAlarm:
			titleView.setText(activity.getString(StringResources2.minute_picker_title_pre_alarm));
			break;
		case pullForward:
			titleView.setText(activity.getString(StringResources2.minute_picker_title_pull_forward));
			break;
		case snoozeLimit:
			titleView.setText(activity.getString(StringResources2.minute_picker_title_snooze_limit));
			break;
		case pushBack:
			titleView.setText(activity.getString(StringResources2.minute_picker_title_push_back));
			break;
		default:
			break;
		}
		// dismiss button
		confirmButton.setOnClickListener(new DismissClickListener(this));
		// initial display
		updateDisplay(true, false);
		// as soon as the clock face is about to be drawn, start the animation
		final ViewTreeObserver vto = face.getViewTreeObserver();
		vto.addOnPreDrawListener(new PreDrawAnimationListener(this));
	}

	/**
	 * Recomputes hand angles and labels from baseMinute and offsetMinutes, then passes animated
	 * and showActive straight to applyState.
	 */
	public void updateDisplay(boolean animated, boolean showActive) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(alarmTimeMillis);
		// times are shown in the user's datetime setting
		@SuppressLint("SimpleDateFormat") SimpleDateFormat fmt = AppContext.is24HourFormat(activity) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat(
				"h:mm");
		// angle pointing at tip of dimmed indicator, for pre-alarm and pull-forward moving counter-clockwise
		float altAngle = mode == PickerMode.preAlarm || mode == PickerMode.pullForward ? (baseMinute - offsetMinutes) * degreesPerMinute
				: (baseMinute + offsetMinutes) * degreesPerMinute;
		// Example: base 5 with a pre-alarm offset of 10 gives (5 - 10) * 6 = -30, wrapped to 330,
		// the 55-minute mark. Base 50 with a push-back of 20 gives 420, wrapped to 60.
		if (altAngle < 0) {
			altAngle += 360;
		}
		if (altAngle >= 360) {
			altAngle -= 360;
		}
		// set the text on the labels
		if (offsetMinutes == 0) {
			// set to none
			confirmButton.setText(activity.getString(StringResources2.minute_picker_button_set_to_none));
		} else {
			// text label
			if (clockModel.kind == PickerMode.preAlarm || clockModel.kind == PickerMode.pullForward) {
				// Counter-clockwise modes move the label time back and the others move it forward;
				// Calendar.add rolls the hour, so 7:05 minus 10 becomes 6:55.
				cal.add(Calendar.MINUTE, -offsetMinutes);
			} else {
				cal.add(Calendar.MINUTE, offsetMinutes);
			}
			// All four labels get the same string, so whichever one the clock view draws for this
			// mode matches.
			clockModel.preAlarmLabel = fmt.format(cal.getTime());
			clockModel.pullForwardLabel = clockModel.preAlarmLabel;
			clockModel.pushBackLabel = clockModel.preAlarmLabel;
			clockModel.snoozeLimitLabel = clockModel.preAlarmLabel;
			// The quantity string picks singular or plural from offsetMinutes, and the same number
			// fills its placeholder.
			confirmButton.setText(String.format(activity.getString(StringResources2.minute_picker_button_set_to_x),
					activity.getResources().getQuantityString(StringResources.clock_time_x_minutes, offsetMinutes, offsetMinutes)));
		}
		// hand position
		clockModel.values[AlarmField.minute.ordinal()] = baseMinute * degreesPerMinute;
		clockModel.values[AlarmField.preAlarm.ordinal()] = altAngle;
		clockModel.values[AlarmField.snoozeLimit.ordinal()] = altAngle;
		clockModel.values[AlarmField.pullForward.ordinal()] = altAngle;
		clockModel.values[AlarmField.pushBack.ordinal()] = altAngle;
		clockView.applyState(clockModel, animated, showActive);
	}

	@Override
	public void onBackPressed() {
		// Back behaves like confirm: it reports the offset and animates out instead of closing at
		// once.
		dismissWithAnimation();
	}

	final void dismissWithAnimation() {
		// The listener hears the offset before the animation starts; its boolean result is
		// ignored.
		listener.onMinuteSelected(mode, offsetMinutes);
		face.animate().alpha(0).setDuration(500L).start();
		// The actual dismiss happens in DismissAnimatorListener when this 500 ms shrink-and-fade
		// ends.
		container.animate().alpha(0).scaleX(0.5f).scaleY(0.5f).setDuration(500L).setInterpolator(new AccelerateInterpolator(2.0f))
				.setListener(new DismissAnimatorListener(this)).start();
	}
}
