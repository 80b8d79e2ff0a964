/*
 * Checks how alarm settings are stored and how alarm times and states are worked out, using the
 * AppContext store and scheduler under Robolectric. weeklyAlarm adds an alarm the same way the
 * list does. It then writes the alarm's time and days with save*, and returns the scheduler's
 * Alarm for the same storage slot, so each test reads its results back through that Alarm. Every
 * time is built by wed in the default time zone, so expected values are written as offsets from
 * that Wednesday and never as fixed epoch numbers.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The storage and time rules, through the stores and alarms AppContext builds. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

	/** Wednesday 15 January 2025 at h:m in the default time zone. */
	static long wed(int h, int m) {
		// clear() resets seconds and milliseconds to zero so the result falls exactly on the
		// minute; without it the current clock's seconds would leak in and the equality asserts
		// against computed alarm times would fail.
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2025, Calendar.JANUARY, 15, h, m);
		return c.getTimeInMillis();
	}

	/**
	 * DAY is 86,400,000 ms and MIN is 60,000 ms; the long factor makes both products long.
	 */
	static final long DAY = 24 * 60 * 60 * 1000L, MIN = 60 * 1000L;

	/** A weekly alarm at 7:30 pm on Mondays and Wednesdays, made as the alarm list makes one. */
	static Alarm weeklyAlarm() {
		// insertNewAlarm returns the new alarm's list position. The map entry one key further on
		// holds, as text, the storage slot number, which indexes both alarmSettings and
		// scheduler.alarms.
		int slot = Integer.valueOf(AppContext.store.mapSettings.getValue(AppContext.insertNewAlarm(0, RuntimeEnvironment.getApplication()) + 1));
		AlarmSettings s = AppContext.store.alarmSettings[slot];
		// Hour 7 with pm gives 19:30, as the next-time test expects. Days is one character per
		// weekday, and X marks a chosen day.
		s.saveString(AlarmSettingKey.hour.ordinal(), "7");
		s.saveString(AlarmSettingKey.minute.ordinal(), "30");
		s.saveIndex(AlarmSettingKey.amPm.ordinal(), AmPm.pm.ordinal());
		s.saveString(AlarmSettingKey.days.ordinal(), ".X.X...");
		return AppContext.scheduler.alarms[slot];
	}

	// A setting staged with set* reaches storage only with the next save* or commit of the shared editor.
	@Test
	public void setOnlyStagesWhileSaveWritesAtOnce() {
		// Slot 3 must already read hour 7 from storage; the assert on a fresh AlarmPreferences
		// compares against that.
		AlarmSettings s = AppContext.store.alarmSettings[3];
		s.setString(AlarmSettingKey.hour.ordinal(), "9");
		assertEquals("9", s.getValue(AlarmSettingKey.hour.ordinal()));
		// A new AlarmPreferences reads storage, so it still sees 7 while the staged 9 exists only
		// in memory.
		assertEquals("7", new AlarmPreferences(RuntimeEnvironment.getApplication()).alarmSettings[3].getValue(AlarmSettingKey.hour.ordinal()));
		// Saving the minute also writes the staged hour, because both go through one shared
		// editor; the reread shows 9 and 45 together.
		s.saveString(AlarmSettingKey.minute.ordinal(), "45");
		AlarmSettings reread = new AlarmPreferences(RuntimeEnvironment.getApplication()).alarmSettings[3];
		assertEquals("9", reread.getValue(AlarmSettingKey.hour.ordinal()));
		assertEquals("45", reread.getValue(AlarmSettingKey.minute.ordinal()));
	}

	// A list entry is stored as its option text and read back as its index.
	@Test
	public void listEntryIsStoredAsTextAndReadBackAsIndex() {
		AppContext.store.alarmSettings[2].saveIndex(AlarmSettingKey.color.ordinal(), AlarmColor.green.ordinal());
		// The storage key joins the slot number and the key name, and the value is the option text
		// rather than its ordinal.
		assertEquals("green", AppContext.store.prefs.getString("Alarm Settings 2.color", null));
		AlarmSettings reread = new AlarmPreferences(RuntimeEnvironment.getApplication()).alarmSettings[2];
		assertEquals(AlarmColor.green.ordinal(), reread.getIndex(AlarmSettingKey.color.ordinal()));
		assertEquals("green", reread.getValue(AlarmSettingKey.color.ordinal()));
	}

	// Next and previous occurrence on chosen days, with a temp offset and a pre-alarm offset.
	@Test
	public void weeklyAlarmNextAndPreviousWithTempAndPreAlarmOffsets() {
		Alarm alarm = weeklyAlarm();
		long now = wed(10, 0);
		// At Wednesday 10:00 the same day's 19:30 is still ahead, so it comes next.
		assertEquals(wed(19, 30), alarm.getNextAlarmTime(now, true, false));
		// The previous chosen day is Monday, two days back, at 19:30.
		assertEquals(wed(19, 30) - 2 * DAY, alarm.getPreviousAlarmTime(now, true, false));
		// At 20:00 Wednesday's time has passed, so the next one is Monday, five days ahead.
		assertEquals(wed(19, 30) + 5 * DAY, alarm.getNextAlarmTime(wed(20, 0), true, false));
		alarm.store.saveString(AlarmSettingKey.tempOffset.ordinal(), "5");
		// The second flag applies the temporary offset: 19:30 plus 5 minutes gives 19:35.
		assertEquals(wed(19, 35), alarm.getNextAlarmTime(now, true, false));
		alarm.store.saveIndex(AlarmSettingKey.preAlarmEnabled.ordinal(), OnOffState.on.ordinal());
		alarm.store.saveString(AlarmSettingKey.preAlarmOffset.ordinal(), "10");
		// With only the third flag, the 10-minute pre-alarm offset is subtracted from the plain
		// time: 19:30 − 10 = 19:20, and the temp offset is ignored.
		assertEquals(wed(19, 20), alarm.getNextAlarmTime(now, false, true));
		// With both flags the offsets combine: 19:35 − 10 = 19:25.
		assertEquals(wed(19, 25), alarm.getNextAlarmTime(now, true, true));
	}

	// A countdown past 24.8 days, more than an int of milliseconds holds, is still shown in days.
	@Test
	public void longCountdownIsShownInDays() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// 30 days is 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647). The expected text
		// comes from the same plural resource, so the check does not depend on locale wording.
		assertEquals(app.getResources().getQuantityString(StringResources.clock_time_x_days, 30, 30), AppContext.formatCountdown(app, 30 * DAY));
	}

	// An alarm moved to a new group below the others ends last, and its new position is returned.
	@Test
	public void placeInGroupReturnsTheAlarmsNewPosition() {
		Alarm first = weeklyAlarm();
		weeklyAlarm();
		assertEquals(1, AppContext.placeInGroup(first.store, AlarmSettingKey.group.ordinal(), first.getAlarmNumber(), 1));
		assertEquals(first.getAlarmNumber(), AppContext.store.mapSettings.getInt(2));
	}

	// The countdown alarm has one time, only while on.
	@Test
	public void countdownAlarmHasOneTime() {
		// The timer type's ordinal serves as its slot in both scheduler.alarms and alarmSettings.
		Alarm timer = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];
		assertTrue(timer instanceof CountdownAlarm);
		AlarmSettings s = AppContext.store.alarmSettings[AlarmType.timer.ordinal()];
		s.saveString(AlarmSettingKey.countDownToTimeMillis.ordinal(), String.valueOf(wed(10, 5)));
		// With a target saved but the alarm off, -1 means there is no time.
		assertEquals(-1, timer.getNextAlarmTime(wed(10, 0), true, false));
		s.saveIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.on.ordinal());
		assertEquals(wed(10, 5), timer.getNextAlarmTime(wed(10, 0), true, false));
		assertEquals(-1, timer.getPreviousAlarmTime(wed(10, 0), true, false));
		// After 10:05 there is no next time, and the single 10:05 time becomes the previous one.
		assertEquals(-1, timer.getNextAlarmTime(wed(10, 6), true, false));
		assertEquals(wed(10, 5), timer.getPreviousAlarmTime(wed(10, 6), true, false));
	}

	// computeAlarmState gives none, pre-alarm, alarm, snooze, alarm again, then none after dismiss and after giving up.
	@Test
	public void alarmStateIsPreAlarmThenAlarmThenSnoozeThenNone() {
		Alarm alarm = weeklyAlarm();
		alarm.store.saveIndex(AlarmSettingKey.preAlarmEnabled.ordinal(), OnOffState.on.ordinal());
		alarm.store.saveString(AlarmSettingKey.preAlarmOffset.ordinal(), "10");
		alarm.disableAt(wed(19, 0));
		// At 19:15 the pre-alarm time (19:30 − 10 = 19:20) is still ahead, so the state is none.
		assertEquals(AlarmMode.none, alarm.computeAlarmState(wed(19, 15), false).status);
		AlarmState pre = alarm.computeAlarmState(wed(19, 25), false);
		assertEquals(AlarmMode.preAlarm, pre.status);
		// While in pre-alarm, nextAlarmTime is the main ring time, not the pre-alarm time.
		assertEquals(wed(19, 30), pre.nextAlarmTime);
		AlarmState ringing = alarm.computeAlarmState(wed(19, 31), false);
		assertEquals(AlarmMode.alarm, ringing.status);
		alarm.snoozeAlarm(wed(19, 41));
		// The snooze end is 19:41, so 19:35 falls inside the snooze and 19:42 rings again.
		assertEquals(AlarmMode.snooze, alarm.computeAlarmState(wed(19, 35), false).status);
		assertEquals(AlarmMode.alarm, alarm.computeAlarmState(wed(19, 42), false).status);
		alarm.disable(ringing);
		assertEquals(AlarmMode.none, alarm.computeAlarmState(wed(19, 43), false).status);
		alarm.disableAt(wed(19, 0));
		// With the disable point back at 19:00 and the check at 20:05, 35 minutes past the ring
		// time, the state is none.
		assertEquals(AlarmMode.none, alarm.computeAlarmState(wed(20, 5), false).status);
	}
}
