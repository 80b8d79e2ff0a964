/*
 * Robolectric tests for the clock tab of the home screen: the next-alarm line, the dial's size and
 * centring, theme changes by tapping the clock, and the skip, push back and pull forward menu
 * actions. startWithAlarm adds an alarm and opens home; scheduled reads the next AlarmManager
 * trigger time; menu, pickMinute and ok drive the popup menu, the minute dial and the confirm
 * dialog. The scheduling tests compare trigger times read before and after each action, so every
 * action must reschedule the alarm with the AlarmManager.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClockTabTest {
	/**
	 * One minute in milliseconds, used to express the expected shifts in trigger time.
	 */
	static final long MINUTE = 60 * 1000L;

	/** Adds the default every-day alarm, its hour moved at least five hours away from now, and opens home. */
	static ActivityHome startWithAlarm() {
		AppContext.insertNewAlarm(0, RuntimeEnvironment.getApplication());
		// Alarm record 1 is the one just inserted. Calendar.HOUR runs 0–11, so adding 6 modulo 12
		// picks the opposite half of the clock; for example, 10 becomes 4.
		AppContext.store.alarmSettings[1].saveString(AlarmSettingKey.hour.ordinal(), String.valueOf((Calendar.getInstance().get(Calendar.HOUR) + 6) % 12));
		return AppStartTest.startHome();
	}

	/** The time of the broadcast ActiveAlarm has set with the AlarmManager. */
	static long scheduled() {
		// peekNextScheduledAlarm returns the earliest pending alarm, or null when nothing is
		// scheduled, in which case reading triggerAtTime throws.
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime;
	}

	/** Taps the change button and the menu item. */
	static void menu(ActivityHome home, int itemId) {
		home.findViewById(LayoutIds.clockChangeButton).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The listener is called directly with the menu item, because the shadow menu does not
		// dispatch clicks itself.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Picks the minute at the given clock angle on the shown minute picker and confirms. */
	static void pickMinute(double degrees) {
		MinutePickerDialog picker = (MinutePickerDialog) ShadowDialog.getLatestDialog();
		View dial = picker.clockView;
		// Aims at a point one third of the width from the centre, at an angle measured clockwise
		// from 12 o'clock. x uses sine and y subtracts cosine because screen y grows downward. 90°
		// is the 3 o'clock point, which push back reads as 15 minutes.
		float x = dial.getWidth() / 2f + (float) Math.sin(Math.toRadians(degrees)) * dial.getWidth() / 3f;
		// The width is used as the radius for y as well, so the points lie on a circle even when
		// the dial is not square.
		float y = dial.getHeight() / 2f - (float) Math.cos(Math.toRadians(degrees)) * dial.getWidth() / 3f;
		// A DOWN and an UP at the same point make a tap on the dial.
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		picker.confirmButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(picker.isShowing());
	}

	static void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle() runs only tasks already due, without advancing looper time.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stands in for the clock's face and keeps the centre the clock lays it out about. */
	static class FaceCentre extends ClockPart {
		float x, y;
		boolean done;
		public void setGeometry(float w, float h, float cX, float cY, float outer, float inner, float hub) {
			x = cX;
			y = cY;
			done = true;
		}
		public void draw(Canvas canvas, float scale, float alpha) {}
		public boolean isDone() { return done; }
		public void reset() { done = false; }
	}

	/** Draws the clock and checks that its face is laid out about the view's centre. */
	static void assertFaceCentred(ViewClock clock, FaceCentre face) {
		// Drawing makes the clock lay out its parts, which passes the centre to the face; the
		// checks allow half a pixel of error.
		clock.draw(new Canvas(Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888)));
		assertEquals(clock.getWidth() / 2f, face.x, 0.5f);
		assertEquals(clock.getHeight() / 2f, face.y, 0.5f);
	}

	@Test // job 1: the next-alarm line without alarms, with one (time, then time left) and muted; the dial follows the clock's size
	public void nextAlarmLine() {
		ActivityHome home = AppStartTest.startHome();
		TextView line = home.findViewById(LayoutIds.clockAlarmInfo);
		// With no alarms, the line shows the no-alarms text and the change button is hidden.
		assertEquals(home.getString(StringResources2.clock_time_no_alarms_set), line.getText().toString());
		assertEquals(View.GONE, home.findViewById(LayoutIds.clockChangeButton).getVisibility());

		home = startWithAlarm();
		line = home.findViewById(LayoutIds.clockAlarmInfo);
		// The expected text uses the default locale's "h:mma" format, and the line is polled for
		// up to four seconds until it matches.
		String at = "Alarm at " + new SimpleDateFormat("h:mma").format(ActiveAlarm.nextAlarmTime);
		for (int s = 0; s < 4 && !at.equals(line.getText().toString()); s++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(at, line.getText().toString());
		// The broadcast is set for nextAlarmTime + 1 − preAlarmOffset; with no pre-alarm offset,
		// it fires 1 ms after the alarm time.
		assertEquals(ActiveAlarm.nextAlarmTime, scheduled() - 1 + AppContext.scheduler.findAlarm(1).getPreAlarmOffset());
		// Four more seconds later the line switches from the alarm time to the time left.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals("Alarm in " + AppContext.formatCountdown(home, ActiveAlarm.nextAlarmTime - System.currentTimeMillis()), line.getText().toString());
		ViewClock clock = home.findViewById(LayoutIds.clockView);
		FaceCentre face = new FaceCentre();
		// Putting FaceCentre into the clock's style captures the geometry the clock computes.
		clock.getStyle().face = face;
		assertFaceCentred(clock, face);
		int size = clock.getWidth();

		// Muting changes the line and makes the clock wider; unmuting brings it back to its
		// earlier width. The face must stay centred each time.
		AppContext.store.generalSettings.saveIndex(GeneralSettingKey.muteOn.ordinal(), OnOffState.on.ordinal());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(home.getString(StringResources2.clock_time_alarm_muted), line.getText().toString());
		assertTrue(clock.getWidth() > size);
		assertFaceCentred(clock, face);

		AppContext.store.generalSettings.saveIndex(GeneralSettingKey.muteOn.ordinal(), OnOffState.off.ordinal());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(size, clock.getWidth());
		assertFaceCentred(clock, face);
	}

	@Test // job 2: tapping the clock moves to the next theme, kept when the app starts again
	public void themeChangeIsKept() {
		ActivityHome home = AppStartTest.startHome();
		// Tapping the clock moves the theme index from 0 to 1 and recolours the day text and the
		// container background.
		home.findViewById(LayoutIds.clockView).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ClockStyle next = ResIds.appConfig.getClockStyles(home)[1];
		assertEquals(1, AppContext.store.generalSettings.getInt(GeneralSettingKey.clockTheme.ordinal()));
		assertEquals(home.getColor(next.textColor), ((TextView) home.findViewById(LayoutIds.clockDay)).getCurrentTextColor());
		assertEquals(home.getColor(next.backgroundColor), ((ColorDrawable) home.findViewById(LayoutIds.clockContainer).getBackground()).getColor());

		// init and a fresh start must restore the saved theme.
		AppContext.init(RuntimeEnvironment.getApplication());
		home = AppStartTest.startHome();
		assertEquals(home.getColor(next.textColor), ((TextView) home.findViewById(LayoutIds.clockDay)).getCurrentTextColor());
		assertEquals(home.getColor(next.backgroundColor), ((ColorDrawable) home.findViewById(LayoutIds.clockContainer).getBackground()).getColor());
	}

	@Test // job 3: skip moves the alarm a day later; push back then asks to remove the skip
	public void skipAndRemoveSkip() {
		ActivityHome home = startWithAlarm();
		long before = scheduled();
		menu(home, IdResources.action_skip);
		ok();
		// A skip moves the trigger exactly one day later: 24 × 60 minutes, or 86,400,000 ms.
		assertEquals(before + 24 * 60 * MINUTE, scheduled());

		// While a skip is active, push back asks to remove the skip instead of offering the dial;
		// confirming restores the original time.
		menu(home, IdResources.action_push_back);
		assertEquals(home.getString(StringResources2.clock_dialog_remove_skip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ok();
		assertEquals(before, scheduled());
	}

	@Test // job 3: push back by a minute picked on the dial; skip then asks to remove the offset
	public void pushBackAndRemoveOffset() {
		ActivityHome home = startWithAlarm();
		long before = scheduled();
		menu(home, IdResources.action_push_back);
		pickMinute(90);
		// The offset is saved as a signed minute count in text, "15" here; skip then offers to
		// remove it, which restores the original time.
		assertEquals(before + 15 * MINUTE, scheduled());
		assertEquals("15", AppContext.store.alarmSettings[1].getValue(AlarmSettingKey.tempOffset.ordinal()));

		menu(home, IdResources.action_skip);
		assertEquals(home.getString(StringResources2.clock_dialog_remove_temp_offset), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ok();
		assertEquals(before, scheduled());
	}

	@Test // job 3: pull forward by a minute picked on the dial
	public void pullForward() {
		ActivityHome home = startWithAlarm();
		long before = scheduled();
		menu(home, IdResources.action_pull_forward);
		// 270° is the 9 o'clock point; for a pull forward it must move the alarm 15 minutes
		// earlier and save "-15".
		pickMinute(270);
		assertEquals(before - 15 * MINUTE, scheduled());
		assertEquals("-15", AppContext.store.alarmSettings[1].getValue(AlarmSettingKey.tempOffset.ordinal()));
		// The toast uses a custom view, so its text is read from the view's text field.
		assertEquals(home.getString(StringResources2.clock_pulled_forward), ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResIds.toastTextId)).getText().toString());
	}
}
