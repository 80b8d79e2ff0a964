/*
 * Tests the timer tool and the clock widget from the user's side. Taps and dial touches are sent
 * as MotionEvents, activities are built with Robolectric controllers, and scheduled broadcasts are
 * fired by hand after the main looper is advanced to their time. tapTimerTool and dialIn turn the
 * tools list and the timer dial into taps at computed positions. runClockService runs the
 * ServiceClock start that a widget update queued and returns the widget view it drew. One test
 * follows a timer from dialing through start, reset, preset recall and settings to the ring; the
 * widget tests check what each purchase state and theme renders.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixronix.alarmclocklib", "com.solletor.alarmclock"})
public class TimerWidgetTest {

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Opens the tools tab and taps the timer entry's icon as a finger does. */
	static void tapTimerTool(ActivityHome home) {
		// Tab index 2 is the tools tab; the idle lets its fragment attach and fill the list.
		home.getActionBar().selectTab(home.getActionBar().getTabAt(2));
		idle(1000);
		ListView list = home.toolsAdapter.fragment.getView().findViewById(ResIds.TOOLS_LIST);
		// Rows are built through the adapter and matched by their title text, so the search does
		// not depend on where the timer row sits.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(ResIds.pickerTitleField)).getText().toString().equals(home.getString(com.solletor.alarmclock.R.string.tool_timer_title))) {
				View icon = row.findViewById(ResIds.pickerIcon);
				// A down and an up at (5, 5) inside the icon make one tap, so the icon's own touch
				// handling runs as it would for a finger.
				icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
				icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
				idle(1000);
				return;
			}
		}
		fail("no timer entry");
	}

	/** Touches the dial at a radius (in dial diameters) and screen angle (degrees, 0 = right, 90 = down). */
	static void touch(View dial, int action, double radius, double angle) {
		// d is 0.87 × the smaller padded side, the dial's reference diameter, and radius is given
		// in multiples of it. For a 400 × 400 content area, d = 348, so radius 0.42 lands about
		// 146 px from the centre.
		float d = Math.min(dial.getWidth() - dial.getPaddingLeft() - dial.getPaddingRight(), dial.getHeight() - dial.getPaddingTop() - dial.getPaddingBottom()) * 0.87f;
		// The centre is the padded content midpoint plus the left or top padding. Screen y grows
		// downward, so sin turns 90° into straight down.
		float x = (float) ((dial.getWidth() - dial.getPaddingLeft() - dial.getPaddingRight()) / 2 + dial.getPaddingLeft() + radius * d * Math.cos(Math.toRadians(angle)));
		float y = (float) ((dial.getHeight() - dial.getPaddingTop() - dial.getPaddingBottom()) / 2 + dial.getPaddingTop() + radius * d * Math.sin(Math.toRadians(angle)));
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Taps the unit label (screen angle 123 hours, 90 minutes, 57 seconds), then the ring at a clock angle. */
	static void dialIn(View dial, double label, double clockAngle) {
		// Label taps go at 0.6 d and ring taps at 0.42 d. The clock angle, with 0 at the top,
		// becomes a screen angle by subtracting 90.
		touch(dial, MotionEvent.ACTION_DOWN, 0.6, label);
		touch(dial, MotionEvent.ACTION_UP, 0.6, label);
		touch(dial, MotionEvent.ACTION_DOWN, 0.42, clockAngle - 90);
		touch(dial, MotionEvent.ACTION_UP, 0.42, clockAngle - 90);
	}

	// Timer not owned: its tools entry starts the purchase and opens nothing.
	@Test
	public void timerNotOwnedAsksToBuy() {
		ActivityHome home = AppStartTest.startHome();
		tapTimerTool(home);
		// No activity is started; the purchase attempt fails and is logged instead.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(AppContext.alarmNotifier.isEnabled(Product.timer, true));
		assertTrue(AppLog.lastMessage, AppLog.lastMessage.endsWith("purchase for timer failed"));
	}

	// Timer owned: set h/m/s on the dial, start (slot 0 at now + duration), reset, previous preset, settings, start again, leave, ring at the end.
	@Test
	public void timerStartsResetsAndRingsAtItsEnd() throws Exception {
		com.b.a.a.a.d.markOwned("timer");
		ActivityHome home = AppStartTest.startHome();
		tapTimerTool(home);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(ActivityTimer.class.getName(), started.getComponent().getClassName());
		// Home is paused and stopped as it would be when the timer screen covers it, before that
		// screen is built from the started intent.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
		ActivityController<ActivityTimer> screen = Robolectric.buildActivity(ActivityTimer.class, started).setup();
		ActivityTimer timer = screen.get();
		idle(100);
		View dial = timer.findViewById(LayoutIds.circleView);
		// The hour ring reads 15° as 1, the minute ring reads 180° as 30 and the seconds ring
		// reads 90° as 15, giving the {1, 30, 15} checked below.
		dialIn(dial, 123, 15);
		dialIn(dial, 90, 180);
		dialIn(dial, 57, 90);
		assertArrayEquals(new int[] { 1, 30, 15 }, timer.duration);
		// 1 h 30 min 15 s is 5,415 s, or 5,415,000 ms.
		long duration = ((60 + 30) * 60 + 15) * 1000L;
		assertFalse(timer.endsAtText.getText().toString().isEmpty());

		long now = ShadowSystem.currentTimeMillis();
		timer.startStopButton.performClick();
		AlarmSettings slot = AppContext.store.alarmSettings[AlarmType.timer.ordinal()];
		// Starting saves the end time, now plus the duration, in the timer slot's
		// countDownToTimeMillis.
		assertEquals(now + duration, Long.parseLong(slot.getValue(AlarmSettingKey.countDownToTimeMillis.ordinal())));
		// The ring broadcast is armed 1 ms after the end, as for normal alarms, and the timer
		// becomes the next alarm.
		assertEquals(now + duration + 1, SystemEventsTest.alarmFor(ReceiverAlarm.class).triggerAtTime);
		assertEquals(AlarmType.timer.ordinal(), ActiveAlarm.nextAlarmIndex);

		idle(60 * 1000);
		// After 60 s, left is 5,415 − 60 = 5,355 s, so stopping should load 1 h 29 min 15 s back
		// onto the dial.
		long left = (now + duration - ShadowSystem.currentTimeMillis()) / 1000;
		timer.startStopButton.performClick();
		// Stopping cancels the ring broadcast.
		assertNull(SystemEventsTest.alarmFor(ReceiverAlarm.class));
		assertArrayEquals(new int[] { (int) left / 3600, (int) left / 60 % 60, (int) left % 60 }, timer.duration);

		timer.previousButton.performClick();
		// The previous button brings back the preset 1:30:15 rather than the remaining time.
		assertArrayEquals(new int[] { 1, 30, 15 }, timer.duration);
		timer.nextButton.performClick();
		Intent settings = shadowOf(timer).getNextStartedActivity();
		// The settings screen is opened for the timer's slot through the MAPPED_NUM extra.
		assertEquals(AlarmType.timer.ordinal(), settings.getIntExtra("MAPPED_NUM", -1));
		Robolectric.buildActivity(ActivitySettingsAlarm.class, settings).setup();

		long restart = ShadowSystem.currentTimeMillis();
		timer.startStopButton.performClick();
		// A restart counts the full duration again from the new start time.
		assertEquals(restart + duration + 1, SystemEventsTest.alarmFor(ReceiverAlarm.class).triggerAtTime);
		screen.pause().stop();
		ScheduledAlarm alarm = SystemEventsTest.alarmFor(ReceiverAlarm.class);
		// The clock moves to the trigger time after the timer screen has stopped, so the ring is
		// handled with no timer screen in front.
		idle(alarm.triggerAtTime - ShadowSystem.currentTimeMillis());
		alarm.operation.send();
		idle(100);
		assertEquals(AlarmType.timer.ordinal(), ActiveAlarm.ringingIndex);
		// The service rings with the scheduler's own timer Alarm instance, and the app starts the
		// ringing screen.
		assertSame(AppContext.scheduler.alarms[AlarmType.timer.ordinal()], HostApplication.service.currentAlarm);
		Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityAlarmAlarm.class.getName(), ringing.getComponent().getClassName());
	}

	/** Runs the ServiceClock start that the last widget update asked for, as Android would. */
	static View runClockService(int widgetId) {
		// The last started service must be the ServiceClock start. startCommand runs it once, and
		// the widget view is then read from the shadow AppWidgetManager.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(ServiceClock.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(ServiceClock.class, start).create().startCommand(0, 1);
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
	}

	// Widget: not owned it shows its purchase text; bought in the configure screen it draws the clock and next alarm; ReceiverClock redraws it.
	@Test
	public void widgetShowsPurchaseTextUntilBoughtThenTheClock() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Earlier starts are cleared so the next started service is the one from the widget
		// created below.
		shadowOf(app).clearStartedServices();
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetClock.class, ResIds.widgetLayout);
		View widget = runClockService(id);
		// Without ownership the widget shows its text and hides the clock image.
		assertEquals(View.VISIBLE, widget.findViewById(ResIds.widgetText).getVisibility());
		assertEquals(View.INVISIBLE, widget.findViewById(ResIds.widgetImage).getVisibility());

		Activity config = Robolectric.buildActivity(ActivityClockConfig.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		com.b.a.a.a.d.markOwned("widget");
		// The config screen's dialog is confirmed with its positive button, after which the widget
		// product reads as enabled.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertTrue(AppContext.alarmNotifier.isEnabled(Product.widget, true));
		// An alarm is added so the widget has a next alarm to draw, and starts are cleared so
		// runClockService sees the one the theme button triggers.
		AppContext.insertNewAlarm(1, app);
		shadowOf(app).clearStartedServices();
		config.findViewById(LayoutIds.btn_white).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		widget = runClockService(id);
		assertEquals(View.VISIBLE, widget.findViewById(ResIds.widgetImage).getVisibility());
		assertEquals(View.INVISIBLE, widget.findViewById(ResIds.widgetText).getVisibility());
		assertTrue(((ImageView) widget.findViewById(ResIds.widgetImage)).getDrawable() instanceof BitmapDrawable);
		// The rendered time and colour match the next alarm and that alarm's colour setting.
		assertEquals(ActiveAlarm.nextAlarmTime, ServiceClock.lastRenderTime);
		assertEquals(AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getIndex(AlarmSettingKey.color.ordinal()), ServiceClock.lastColorIndex);

		// Enabling the widget arms a repeating ReceiverClock tick every 60,000 ms, starting on a
		// whole minute.
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(app, WidgetClock.class));
		idle(100);
		ScheduledAlarm tick = SystemEventsTest.alarmFor(ReceiverClock.class);
		assertEquals(60 * 1000, tick.interval);
		assertEquals(0, tick.triggerAtTime % (60 * 1000));
		idle(tick.triggerAtTime - ShadowSystem.currentTimeMillis());
		// lastRenderTime is reset to -1 so the check after the tick proves that a new render ran.
		ServiceClock.lastRenderTime = -1;
		tick.operation.send();
		idle(100);
		runClockService(id);
		assertEquals(ActiveAlarm.nextAlarmTime, ServiceClock.lastRenderTime);
	}

	// Configure screen: each of the four buttons saves its own theme and the widget is kept.
	@Test
	public void clockConfigSavesEachTheme() {
		com.b.a.a.a.d.markOwned("widget");
		idle(100);
		android.app.Application app = RuntimeEnvironment.getApplication();
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetClock.class, ResIds.widgetLayout);
		// The arrays run in parallel: button i should save theme i and leave the background at
		// visibility i. Only the two on-colour themes show the background.
		int[] buttons = { LayoutIds.btn_white_on_black, LayoutIds.btn_white, LayoutIds.btn_black_on_white, LayoutIds.btn_black };
		ColorScheme[] themes = { ColorScheme.whiteOnBlack, ColorScheme.white, ColorScheme.blackOnWhite, ColorScheme.black };
		int[] backs = { View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE };
		for (int i = 0; i < 4; i++) {
			Activity config = Robolectric.buildActivity(ActivityClockConfig.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
			// Once the widget is owned, the config screen asks nothing.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			shadowOf(app).clearStartedServices();
			config.findViewById(buttons[i]).performClick();
			assertEquals(themes[i].ordinal(), AppContext.store.generalSettings.getIndex(GeneralSettingKey.widgetTheme.ordinal()));
			assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
			// Each theme button saves its theme, returns RESULT_OK and finishes the screen, and
			// the widget keeps its id for the next round.
			assertTrue(config.isFinishing());
			assertEquals(backs[i], runClockService(id).findViewById(ResIds.widgetBackground).getVisibility());
		}
	}
}
