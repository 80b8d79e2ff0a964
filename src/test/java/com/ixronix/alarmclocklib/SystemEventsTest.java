/*
 * Sends system and app broadcasts under Robolectric and checks what the receivers leave behind:
 * broadcasts scheduled in the shadow AlarmManager, the system's next-alarm-clock entry, log lines,
 * and ACRA reports. idle advances the paused main looper so receiver work posted by sendBroadcast
 * runs. alarmFor then finds a scheduled broadcast by the receiver class named in its
 * PendingIntent. The last test swaps ACRA's report sender for a list collector, and the
 * synchronized list and real-time sleeps allow for reports that arrive from another thread.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixronix.alarmclocklib", "com.solletor.alarmclock"})
public class SystemEventsTest {

	final Application app = RuntimeEnvironment.getApplication();
	final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

	// idleFor moves the main looper's clock forward by ms and runs every task that falls due,
	// including queued broadcasts and delayed posts.
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The scheduled broadcast that goes to the given receiver, or null. */
	static ScheduledAlarm alarmFor(Class<?> receiver) {
		// Each scheduled PendingIntent is expected to carry an explicit component, since its class
		// name is read directly; the first match wins.
		for (ScheduledAlarm alarm : shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName()))
				return alarm;
		return null;
	}

	// Boot, time, time-zone and locale broadcasts arm the next alarm again (ReceiverOther); the system's next-alarm entry opens the app.
	@Test
	public void systemEventsArmTheAlarmAgain() {
		AppContext.insertNewAlarm(0, app);
		idle(100);
		long trigger = alarmFor(ReceiverAlarm.class).triggerAtTime;
		// The broadcast fires 1 ms after the next alarm time computed from the current shadow
		// clock.
		assertEquals(AppContext.scheduler.alarms[ActiveAlarm.nextAlarmIndex].getNextAlarmTime(ShadowSystem.currentTimeMillis(), true, false) + 1, trigger);
		for (String action : new String[] { Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_LOCALE_CHANGED }) {
			// Cancelling first makes sure the broadcast found after each action was armed by that
			// action and did not survive from before.
			alarmManager.cancel(ActiveAlarm.pendingIntent);
			assertNull(alarmFor(ReceiverAlarm.class));
			app.sendBroadcast(new Intent(action));
			idle(100);
			// The action string is the assert message, so a failure names the broadcast that did
			// not re-arm.
			assertEquals(action, trigger, alarmFor(ReceiverAlarm.class).triggerAtTime);
		}
		// The alarm is also published as the system alarm clock, with the same trigger, and its
		// show intent opens ActivityHome.
		assertEquals(trigger, alarmManager.getNextAlarmClock().getTriggerTime());
		assertEquals(ActivityHome.class.getName(), shadowOf(alarmManager.getNextAlarmClock().getShowIntent()).getSavedIntent().getComponent().getClassName());
	}

	// A package upgrade broadcast reaches ReceiverOnUpgrade and is logged (addressed to it: the host's manifest filters drop <data>).
	@Test
	public void packageUpgradeIsHandled() {
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())).setClass(app, ReceiverOnUpgrade.class));
		idle(100);
		// lastMessage holds the most recent logged line.
		assertEquals("===== APP RESTARTED FROM PACKAGE INSTALL =====", AppLog.lastMessage);
	}

	// The notification update runs at midnight and arms the next day's run (ReceiverNotificationUpdate).
	@Test
	public void notificationUpdateRunsDaily() throws Exception {
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(ShadowSystem.currentTimeMillis());
		app.sendBroadcast(new Intent(app, ReceiverNotificationUpdate.class));
		idle(100);
		// The expected run is 00:00:15 tomorrow; milliseconds keep the value read from the shadow
		// clock.
		next.set(Calendar.HOUR_OF_DAY, 0);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 15);
		next.add(Calendar.DAY_OF_MONTH, 1);
		ScheduledAlarm update = alarmFor(ReceiverNotificationUpdate.class);
		assertEquals(next.getTimeInMillis(), update.triggerAtTime);
		// The clock is moved to the trigger before firing, so the receiver computes the following
		// day from midnight.
		idle(update.triggerAtTime - ShadowSystem.currentTimeMillis());
		update.operation.send();
		idle(100);
		next.add(Calendar.DAY_OF_MONTH, 1);
		// After the run the next broadcast is one day later again.
		assertEquals(next.getTimeInMillis(), alarmFor(ReceiverNotificationUpdate.class).triggerAtTime);
	}

	// Log lines reach ACRA as custom data; an error goes once per code as a silent report.
	@Test
	public void logLinesAndErrorsReachTheCrashReporter() throws Exception {
		AppLog.log("hello reporter");
		String current = ACRA.getErrorReporter().getCustomData("Lcurrent");
		// Lcurrent holds the index of the newest line, stored under L plus three digits: index 7
		// is read from "L007". The text follows a prefix and a space.
		assertTrue(ACRA.getErrorReporter().getCustomData(String.format("L%03d", Integer.parseInt(current))).endsWith(" hello reporter"));

		final List<CrashReportData> reports = new ArrayList<CrashReportData>();
		ACRA.getErrorReporter().setReportSender(new ReportSender() {
			public void send(CrashReportData report) {
				synchronized (reports) { reports.add(report); }
			}
		});
		AppLog.logError("disk on fire", AppLog.CODE_11);
		AppLog.logError("disk on fire", AppLog.CODE_11);
		// Polls up to 100 × 50 ms = 5 s for the first report, then waits 500 ms more so that a
		// second report for the same code would have time to arrive.
		for (int i = 0; i < 100 && reports.isEmpty(); i++)
			Thread.sleep(50);
		Thread.sleep(500);
		assertEquals(1, reports.size());
		// IS_SILENT is "true" because the report is sent without a crash dialog.
		assertEquals("true", reports.get(0).getProperty(ReportField.IS_SILENT));
		assertTrue(reports.get(0).getProperty(ReportField.STACK_TRACE).contains("disk on fire"));
	}
}

