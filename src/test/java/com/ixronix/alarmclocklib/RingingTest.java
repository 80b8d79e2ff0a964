/*
 * Covers what follows the scheduled broadcast: the alarm screen opens, ServiceAudio plays, the
 * vibrator runs, and the user snoozes, dismisses, flips the phone or solves a challenge. Each test
 * starts from newAlarm, which puts the program clock thirty minutes before a whole-minute alarm
 * time and schedules it. ring then jumps the looper clock to the broadcast the shadow AlarmManager
 * holds and sends it. Results are read from the activity's controller, the single service kept by
 * HostApplication, the shadow system services and AppContext's scheduler and store.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import com.solletor.alarmclock.R;

/** The ringing jobs, driven from the broadcast the schedule set; the program's own classes run on the looper clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixronix.alarmclocklib", "com.solletor.alarmclock"})
public class RingingTest {
	Application app = RuntimeEnvironment.getApplication();
	AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	// The alarm's wall-clock time; newAlarm truncates it to the minute, and every expected trigger
	// time is derived from it through alarmTime.
	Calendar at = Calendar.getInstance();
	// The settings record of the slot the new alarm maps to; tests change it before open so the
	// ring runs with the changed values.
	AlarmSettings settings;

	@Before
	public void newAlarm() {
		// a looping tone that reaches the end of its media multiplies its playback events in the shadow player: tones here last a day
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000000, 0));
		// java.util.Calendar reads the real clock: the program's clock starts 30 minutes before the alarm at the current real minute
		at.set(Calendar.SECOND, 0);
		at.set(Calendar.MILLISECOND, 0);
		SystemClock.setCurrentTimeMillis(at.getTimeInMillis() - 30 * 60000);
		// Runs whatever became due at the new clock time before the alarm is created.
		idle(0);
		// insertNewAlarm puts the alarm at list position 0, and mapSettings entry 1 then holds its
		// slot, which slot() reads again in the tests.
		AppContext.insertNewAlarm(0, app);
		settings = AppContext.store.alarmSettings[AppContext.store.mapSettings.getInt(1)];
		settings.saveString(AlarmSettingKey.name.ordinal(), "Wake up");
		// Calendar.HOUR counts 0–11 while the stored hour is on a 1–12 dial: an alarm at 00:40
		// stores hour "12" with amPm index 0, and one at 13:40 stores "1" with index 1.
		settings.saveString(AlarmSettingKey.hour.ordinal(), String.valueOf(at.get(Calendar.HOUR) == 0 ? 12 : at.get(Calendar.HOUR)));
		settings.saveString(AlarmSettingKey.minute.ordinal(), String.valueOf(at.get(Calendar.MINUTE)));
		settings.saveIndex(AlarmSettingKey.amPm.ordinal(), at.get(Calendar.AM_PM));
		settings.saveIndex(AlarmSettingKey.alarmVibeEnabled.ordinal(), OnOffState.on.ordinal());
		// The fade of the main tone record (even key) is set to instant so the tone is at its full
		// level as soon as it starts; ringsAtItsTime reads that level at once, and the challenge
		// tests compare the ducked volume against it.
		AppContext.store.extraSettings[AppContext.store.evenKey(slot())].saveIndex(ToneKey.fade.ordinal(), SnoozeInterval.instant.ordinal());
		// Registers the alarm's broadcast with the shadow AlarmManager, where ring() finds it; the
		// tests expect its trigger time to be the alarm minute plus 1 ms.
		AppContext.scheduler.schedule(-1);
	}

	int slot() {
		return AppContext.store.mapSettings.getInt(1);
	}

	// Advances the main looper's clock by ms and runs every task that becomes due, so the
	// program's timers, fades and animations move only when a test calls this.
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// Down time, event time and meta state are 0; x and y are in v's own coordinates, and the
	// event goes straight to v rather than through the window.
	static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	// The alarm time shifted by minutes, in milliseconds: alarmTime(-10) is ten minutes before it,
	// and alarmTime(24 * 60) is the same minute on the next day.
	long alarmTime(int minutes) {
		return at.getTimeInMillis() + minutes * 60000L;
	}

	/** Advances the clock to the scheduled broadcast, delivers it and returns the activity start it caused. */
	Intent ring() throws Exception {
		// Takes the earliest pending broadcast; triggerAtTime minus the current shadow time is how
		// far the looper must run, so delays the program posted within that span run first.
		ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarmManager).getNextScheduledAlarm();
		idle(next.triggerAtTime - ShadowSystem.currentTimeMillis());
		// Sending the PendingIntent by hand does what the system would do at trigger time; idle(0)
		// afterwards lets the receiver's posted work start the activity.
		next.operation.send();
		idle(0);
		// A null here, meaning no start, fails with a NullPointerException on getComponent before
		// the assert is reached.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivityAlarmAlarm.class.getName(), started.getComponent().getClassName());
		return started;
	}

	ActivityController<ActivityAlarmAlarm> open() throws Exception {
		// setup() takes the activity through create, start, resume and becoming visible, so its
		// views are laid out and the controller's widgets have the sizes the touch helpers use.
		return Robolectric.buildActivity(ActivityAlarmAlarm.class, ring()).setup();
	}

	ServiceAudio audio() {
		return HostApplication.service;
	}

	float volume() {
		// The shadow player keeps the last value given to setVolume; the left channel is read as
		// the tone's volume.
		return shadowOf(((AudioResource) audio().getPlayer()).player).getLeftVolume();
	}

	void swipe(ActivityAlarmHelper helper) {
		// Drags across the dismiss control at y = 10, from 5 px inside its left edge through its
		// middle to 5 px inside its right edge, then gives 200 ms of looper time to whatever the
		// release starts.
		View v = (View) helper.disableClock;
		touch(v, MotionEvent.ACTION_DOWN, 5, 10);
		touch(v, MotionEvent.ACTION_MOVE, v.getWidth() / 2, 10);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() - 5, 10);
		idle(200);
	}

	void tapSnooze(ActivityAlarmHelper helper) {
		View v = (View) helper.snoozeClock;
		// A down and an up at the same point, in the horizontal middle and at the clock's centre
		// height, act as a tap on the snooze control.
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2, helper.snoozeClock.getCenterY());
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2, helper.snoozeClock.getCenterY());
		idle(0);
	}

	@Test
	public void ringsAtItsTime() throws Exception {
		ActivityAlarmAlarm screen = open().get();
		assertEquals(AlarmMode.alarm, screen.controller.mode);
		assertTrue(((AudioResource) audio().getPlayer()).player.isPlaying());
		// The tone plays at once at logVolume(12/18) because newAlarm set the fade to instant.
		assertEquals(audio().logVolume(12f / 18), volume(), 0.001f);
		assertArrayEquals(new long[] {1000, 1000}, shadowOf(app.getSystemService(android.os.Vibrator.class)).getPattern());
		assertTrue(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
		assertEquals("Wake up", ((TextView) screen.findViewById(R.id.alarm_name)).getText().toString());
		assertNull(screen.getActionBar());
		assertTrue(screen.findViewById(R.id.alarm_snooze).isShown() && screen.findViewById(R.id.alarm_snooze).getHeight() > 0);
		assertTrue(screen.controller.disableClock.getIsIn());
		assertTrue(AppContext.wakeLock.isHeld() && AppContext.screenWakeLock.isHeld());
		assertEquals("Wake up", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).extras.getString("android.title"));
	}

	@Test
	public void preAlarmThenAlarm() throws Exception {
		settings.saveIndex(AlarmSettingKey.preAlarmEnabled.ordinal(), OnOffState.on.ordinal());
		AppContext.scheduler.schedule(-1);
		// With pre-alarm on and its offset untouched, the first broadcast comes ten minutes early,
		// again 1 ms after the minute.
		assertEquals(alarmTime(-10) + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
		ActivityController<ActivityAlarmAlarm> screen = open();
		assertEquals(AlarmMode.preAlarm, screen.get().controller.mode);
		// During the pre-alarm the service plays from the odd-key tone record; after the second
		// ring it has moved to the even-key record.
		assertSame(AppContext.store.extraSettings[AppContext.store.oddKey(slot())], audio().alarmRecord);
		assertTrue(((AudioResource) audio().getPlayer()).player.isPlaying());
		// Ringing the pre-alarm has already moved the broadcast to the main alarm, so ring() below
		// delivers it to the same activity through newIntent.
		assertEquals(alarmTime(0) + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
		screen.newIntent(ring());
		assertEquals(AlarmMode.alarm, screen.get().controller.mode);
		assertSame(AppContext.store.extraSettings[AppContext.store.evenKey(slot())], audio().alarmRecord);
		assertTrue(((AudioResource) audio().getPlayer()).player.isPlaying());
	}

	@Test
	public void snoozeByTapRingsAgainUntilTheLimit() throws Exception {
		// With a 10-minute limit, the first tap snoozes until alarmTime(10). When the alarm rings
		// again at that minute, ten snoozed minutes are used up, so the second tap leaves the mode
		// at alarm and shows the limit toast.
		settings.saveString(AlarmSettingKey.snoozeLimit.ordinal(), "10");
		ActivityController<ActivityAlarmAlarm> screen = open();
		tapSnooze(screen.get().controller);
		assertEquals(AlarmMode.snooze, screen.get().controller.mode);
		assertNull(audio().getPlayer());
		assertEquals(alarmTime(10), AppContext.scheduler.alarms[slot()].getSnoozeExpireTime());
		assertEquals(alarmTime(10) + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
		screen.newIntent(ring());
		assertEquals(AlarmMode.alarm, screen.get().controller.mode);
		assertTrue(((AudioResource) audio().getPlayer()).player.isPlaying());
		tapSnooze(screen.get().controller);
		assertEquals(AlarmMode.alarm, screen.get().controller.mode);
		assertEquals(app.getString(StringResources2.snooze_limit_reached), ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResIds.toastTextId)).getText().toString());
	}

	@Test
	public void snoozeEndDraggedWithinTheLimit() throws Exception {
		ActivityController<ActivityAlarmAlarm> screen = open();
		ActivityAlarmHelper helper = screen.get().controller;
		tapSnooze(helper);
		View dial = (View) helper.snoozeClock;
		// Aims at the dial position twenty minutes past the alarm minute, at 6 degrees per minute
		// with zero at twelve. With the alarm at :50, (50 + 20) % 60 = 10 gives 60 degrees. The
		// touch sits r·sin to the right of the dial's centre and r·cos above it, where r is 0.8 of
		// 0.4125 of the dial's width.
		double angle = Math.toRadians(6 * ((at.get(Calendar.MINUTE) + 20) % 60));
		float r = dial.getWidth() * 0.4125f * 0.8f;
		float x = (float) (dial.getWidth() / 2 + r * Math.sin(angle)), y = (float) (helper.snoozeClock.getCenterY() - r * Math.cos(angle));
		touch(dial, MotionEvent.ACTION_DOWN, x, y);
		touch(dial, MotionEvent.ACTION_MOVE, x, y);
		touch(dial, MotionEvent.ACTION_UP, x, y);
		assertEquals(alarmTime(20), AppContext.scheduler.alarms[slot()].getSnoozeExpireTime());
		assertEquals(alarmTime(20) + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void flipSnoozesWhenFlipToSnoozeIsOn() throws Exception {
		settings.saveIndex(AlarmSettingKey.snoozeFlip.ordinal(), OnOffState.on.ordinal());
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityAlarmAlarm screen = open().get();
		// Six face-up readings (z = +9.8) come first, then two face-down readings (z = −9.8), each
		// followed by 400 ms of looper time; the mode after them must be snooze.
		for (int i = 0; i < 6; i++)
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
		for (int i = 0; i < 2; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, -9.8f}).build());
			idle(400);
		}
		assertEquals(AlarmMode.snooze, screen.controller.mode);
		assertNull(audio().getPlayer());
		// The snooze length is not set here; the broadcast must sit 1 ms after whatever expiry the
		// scheduler holds.
		assertEquals(AppContext.scheduler.alarms[slot()].getSnoozeExpireTime() + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void swipeDismisses() throws Exception {
		ActivityAlarmAlarm screen = open().get();
		// The locks are captured before the swipe because AppContext can drop its references
		// (givesUpAfterItsDurationAndRingsTheNextDay sees them null), so their held state is read
		// from the objects themselves.
		PowerManager.WakeLock[] locks = {AppContext.wakeLock, AppContext.screenWakeLock};
		swipe(screen.controller);
		assertEquals(AlarmMode.none, screen.controller.mode);
		assertNull(audio().getPlayer());
		assertFalse(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
		assertFalse(locks[0].isHeld() || locks[1].isHeld());
		// Dismissing moves the next broadcast to the same minute a day later and counts one
		// dismissal in the stats.
		assertEquals(alarmTime(24 * 60) + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
		assertEquals(1, AppContext.stats.getCount(CounterKey.alarmDisabledCount));
		assertEquals(AlarmMode.none, AppContext.scheduler.alarms[slot()].getAlarmState(ShadowSystem.currentTimeMillis()).status);
	}

	@Test
	public void additionChallengeWonDismissesWithTheToneDuckedMeanwhile() throws Exception {
		settings.saveIndex(AlarmSettingKey.challengeEnabled.ordinal(), OnOffState.on.ordinal());
		settings.saveIndex(AlarmSettingKey.challengeType.ordinal(), ChallengeType.addition.ordinal());
		ActivityAlarmAlarm screen = open().get();
		float ringing = volume();
		swipe(screen.controller);
		// The challenge dialog is looked for after a second of looper time; while it shows, the
		// tone plays at a tenth of its ringing level.
		idle(1000);
		Dialog challenge = ShadowDialog.getLatestDialog();
		assertTrue(challenge.isShowing());
		assertEquals(ringing * 0.1f, volume(), 0.001f);
		// A question like "12+7=" loses its "=" and splits on "+" into 12 and 7, so the answer 19
		// is typed as digit button 1 and then digit button 9, each looked up by its digit value.
		String[] question = ((TextView) challenge.findViewById(ResIds.arithmeticQuestion)).getText().toString().replace("=", "").split("\\+");
		String answer = String.valueOf(Integer.parseInt(question[0].trim()) + Integer.parseInt(question[1].trim()));
		for (char digit : answer.toCharArray()) {
			touch(challenge.findViewById(ResIds.arithmeticDigitButtons[digit - '0']), MotionEvent.ACTION_DOWN, 1, 1);
			touch(challenge.findViewById(ResIds.arithmeticDigitButtons[digit - '0']), MotionEvent.ACTION_UP, 1, 1);
		}
		// Typing the digits alone does not dismiss; only the OK button below does.
		assertEquals(AlarmMode.alarm, screen.controller.mode);
		touch(challenge.findViewById(ResIds.arithmeticOkButton), MotionEvent.ACTION_DOWN, 1, 1);
		touch(challenge.findViewById(ResIds.arithmeticOkButton), MotionEvent.ACTION_UP, 1, 1);
		idle(1000);
		assertFalse(challenge.isShowing());
		assertEquals(AlarmMode.none, screen.controller.mode);
		assertNull(audio().getPlayer());
	}

	@Test
	public void memoryChallengeGivenUpReturnsToRinging() throws Exception {
		settings.saveIndex(AlarmSettingKey.challengeEnabled.ordinal(), OnOffState.on.ordinal());
		settings.saveIndex(AlarmSettingKey.challengeType.ordinal(), ChallengeType.memory.ordinal());
		ActivityAlarmAlarm screen = open().get();
		float ringing = volume();
		swipe(screen.controller);
		Dialog challenge = ShadowDialog.getLatestDialog();
		assertTrue(challenge.isShowing());
		assertEquals(ringing * 0.1f, volume(), 0.001f);
		// With no taps, 20 s of looper time pass; by then the dialog has closed and the tone is
		// back at its ringing volume.
		idle(20000);
		assertFalse(challenge.isShowing());
		assertEquals(AlarmMode.alarm, screen.controller.mode);
		assertEquals(ringing, volume(), 0.001f);
	}

	@Test
	public void givesUpAfterItsDurationAndRingsTheNextDay() throws Exception {
		settings.saveIndex(AlarmSettingKey.alarmDuration.ordinal(), AlarmDurationLimit.min10.ordinal());
		ActivityController<ActivityAlarmAlarm> screen = open();
		// Pausing and stopping the screen leaves ServiceAudio alone to end the ringing. With a
		// ten-minute limit the player is still on after 9 minutes and gone after 10. The wake
		// locks are released and nulled, the notification is cleared, and the broadcast moves to
		// the next day, which must still ring.
		screen.pause().stop();
		idle(9 * 60000);
		assertTrue(((AudioResource) audio().getPlayer()).player.isPlaying());
		idle(60000);
		assertNull(audio().getPlayer());
		assertNull(AppContext.wakeLock);
		assertNull(AppContext.screenWakeLock);
		assertEquals(AlarmMode.none, AppContext.scheduler.alarms[slot()].getAlarmState(ShadowSystem.currentTimeMillis()).status);
		assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
		assertEquals(alarmTime(24 * 60) + 1, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
		screen.newIntent(ring());
		assertTrue(((AudioResource) audio().getPlayer()).player.isPlaying());
	}

	@Test
	public void chosenAppOpensAfterDismiss() throws Exception {
		// A launcher entry is registered for the package so the program can resolve a main
		// activity for it; after the dismiss, that component must be the one started.
		ComponentName radio = new ComponentName("com.example.radio", "com.example.radio.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(radio);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(radio, launcher);
		AppContext.store.generalSettings.saveString(GeneralSettingKey.myAppPackageName.ordinal(), "com.example.radio");
		swipe(open().get().controller);
		assertEquals(radio, shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void missingChosenAppGetsTheMessage() throws Exception {
		// The package manager knows no package of this name, so nothing starts and the invalid-app
		// toast shows.
		AppContext.store.generalSettings.saveString(GeneralSettingKey.myAppPackageName.ordinal(), "com.example.gone");
		swipe(open().get().controller);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(StringResources2.my_app_invalid), ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResIds.toastTextId)).getText().toString());
	}

	@Test
	public void houseAdAfterDismissStartsItsPurchase() throws Exception {
		ActivityAlarmAlarm screen = open().get();
		swipe(screen.controller);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.alarm_ad).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.alarm_house_ad).getVisibility());
		String title = ((TextView) screen.findViewById(R.id.alarm_house_ad_title)).getText().toString();
		// The shown ad is found among AppContext.toolEntries by its title; a title matching no
		// entry leaves shown null, and the next line then fails.
		AdEntry shown = null;
		for (AdEntry entry : AppContext.toolEntries)
			if (entry.title.equals(title))
				shown = entry;
		assertNotNull(shown.adText);
		screen.findViewById(R.id.alarm_house_ad).performClick();
		idle(0);
		// The click's only trace checked here is the log: some message must say that the purchase
		// for the entry's feature, in lower case, failed, and the feature must still be disabled
		// afterwards.
		boolean started = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			started |= item.msg.contains("purchase for " + shown.feature.name().toLowerCase() + " failed");
		assertTrue(started);
		assertFalse(AppContext.alarmNotifier.isEnabled(shown.feature, true));
	}
}
