package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Owns one Alarm per stored alarm setting, schedules the single system broadcast for the earliest
 * pending start, and drives the audio service for whichever alarm is ringing.
 */
@SuppressLint("SimpleDateFormat")
public class ActiveAlarm {

	// connection to background audio service
	Context context;
	ServiceAudio service;
	private ServiceConnection serviceConnection;
	/**
	 * Both arrays are sized from the stored settings when constructed, so index i here, in
	 * lastDisplayed and in store.alarmSettings refers to the same alarm.
	 */
	public Alarm[] alarms = new Alarm[AppContext.store.alarmSettings.length];
	public String lastDisplayed[] = new String[AppContext.store.alarmSettings.length];
	boolean bound = false;
	boolean serviceReady = false;
	/**
	 * Index 0 holds the countdown timer; weekly alarms fill every index from here on.
	 */
	public static int firstWeeklyIndex = 1;							// skip first one for a single alarm only (timer)

	// used to notify us to check the alarms
	static PendingIntent pendingIntent;
	static AlarmManager alarmManager;
	/**
	 * Long.MAX_VALUE and -1 mean no alarm is pending; schedule resets both before recomputing
	 * them.
	 */
	public static long nextAlarmTime = Long.MAX_VALUE;
	public static int nextAlarmIndex = -1;
	public static int ringingIndex = -1;

	public ActiveAlarm(Context context) {
		super();
		this.context = context;
		AppLog.logWithTime("========================= system startup, building alarms...", -1);
		createAlarms();
		// Throws UnsupportedOperationException if binding fails; startService afterwards keeps the
		// service running independently of the binding.
		bindAudioService();
		context.startService(new Intent(context, ServiceAudio.class));
	}

	private void createAlarms() {
		// first index is reserved for the timer
		alarms[AlarmType.timer.ordinal()] = new CountdownAlarm(AppContext.store.alarmSettings[AlarmType.timer.ordinal()], AlarmType.timer.ordinal());

		// the rest are just weekly or one time alarms
		for (int i = firstWeeklyIndex; i < alarms.length; ++i)
			alarms[i] = new WeekdayAlarm(AppContext.store.alarmSettings[i], i);
	}

	public int schedule(int pivotAlarm)
	{
		// No pivot given: the ringing alarm is the pivot, so a running snooze keeps its wake-up.
		return schedule(pivotAlarm == -1 ? ringingIndex : pivotAlarm, false);
	}

	/**
	 *  Schedule the next broadcast based on pivotAlarm
	 *  if pivotAlarm is snoozing, then the snooze expiry is considered as well
	 *  sends a Broadcast intent to ReceiverAlarm to trigger by using the system alarm clock
	 *  @param pivotAlarm: alarm pivot point: could be none (-1) or an alarm index.
	 *  @returns pivotAlarm
	 */
	@SuppressLint("InlinedApi")
	public int schedule(int pivotAlarm, boolean supressWidget) {
		// Recomputes the next broadcast from scratch on every call, so calling it again after any
		// settings change is enough.
		long now = System.currentTimeMillis();
		nextAlarmTime = Long.MAX_VALUE;
		nextAlarmIndex = -1;
		AlarmState pivotState = new AlarmState();
		if (pivotAlarm != -1)
			pivotState = alarms[pivotAlarm].computeAlarmState(now, ResIds.DEBUG);

		AppLog.logWithTime("/////// SCHEDULE, ringing=" + pivotState.status.name() + ", #" + pivotAlarm, -1);
		long alarmStartTime;
		switch (pivotState.status) {
			// A still-pending snooze expiry seeds the earliest start; once it has passed, the case
			// falls through to the default.
			case snooze:
				// compute snooze time
				alarmStartTime = alarms[pivotAlarm].getSnoozeExpireTime();
				if (alarmStartTime > now)
					break;
			default: // snooze has passed or alarm is not snoozing
				alarmStartTime = Long.MAX_VALUE;
				break;
		}

		for (int i = 0; i < alarms.length; ++i) {
			if (alarms[i].isOn()) {
				long ans = alarms[i].getNextAlarmTime(alarms[i].atLeastDisabledTime(now), true, false);
				long alarmTime = ans;
				// Alarms with no upcoming time report -1 and are skipped.
				if (alarmTime != -1) {
					long preAlarmOffset = alarms[i].getPreAlarmOffset();
					// Example: alarm at 07:00 with a 10 minute pre-alarm. At 06:40 the broadcast
					// goes to 06:50; at 06:55 the pre-alarm time is already past, so it goes to
					// 07:00 instead.
					if (alarmTime - preAlarmOffset < now)				// very close, we're just past pre-alarm time
						ans = alarmTime;								// fire now - move time to alarm time

					else												// fire at the pre-alarm time
						ans = alarmTime - preAlarmOffset;				//     (with preAlarmOffset subtracted)

					if (ans < alarmStartTime) {							// pick out alarm with lowest start time
						alarmStartTime = ans;
					}

					// save the display time
					if (alarmTime < nextAlarmTime) {
						nextAlarmTime = alarmTime;
						nextAlarmIndex = alarms[i].getAlarmNumber();
					}
				}
			}
		}
		if (nextAlarmTime < Long.MAX_VALUE)
			AppLog.logDebugWithTime("  next alarm reported=" + nextAlarmIndex, nextAlarmTime);

		// Nothing pending: cancel any earlier broadcast and store -1 so checkMissedBroadcast
		// ignores it.
		if (alarmStartTime == Long.MAX_VALUE) {					// we're all done if nothing is scheduled
			if (alarmManager != null && pendingIntent != null)
			{
				alarmManager.cancel(pendingIntent);
			}
			AppLog.logWithTime("  AlarmMaster broadcast canceled at ", -1);
			AppContext.store.generalSettings.setString(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal(), String.valueOf(-1));
		}
		else {												// schedule broadcast at alarm time
			// One millisecond after the start, so the start time already lies in the past when the
			// receiver runs.
			long time = alarmStartTime + 1;
			Intent i = new Intent(context, ReceiverAlarm.class);
			// FLAG_RECEIVER_FOREGROUND exists only from API 16.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				i.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// set() is inexact from API 19, hence setExact there and setAlarmClock from 21. The
			// same request code and intent make each call replace the previous broadcast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				pendingIntent = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
				// Tapping the system's next-alarm indicator opens the app.
				alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, PendingIntent.getActivity(context, 0, new Intent(context, ActivityHome.class), 0)), pendingIntent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				pendingIntent = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_CANCEL_CURRENT);
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
			} else {
				pendingIntent = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_CANCEL_CURRENT);
				alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
			}

			AppLog.logWithTime("  AlarmMaster broadcast", time);
			// The stored time lets checkMissedBroadcast detect a broadcast that never arrived.
			AppContext.store.generalSettings.setString(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal(), String.valueOf(time));
		}

		// update widget with this alarm
		if (!supressWidget)
		{
			int colorIndex = -1;
			int graphicIndex = -1;
			if (nextAlarmIndex != -1) {
				colorIndex = AppContext.store.alarmSettings[nextAlarmIndex].getIndex(AlarmSettingKey.color.ordinal());
				graphicIndex = AppContext.store.alarmSettings[nextAlarmIndex].getIndex(AlarmSettingKey.graphic.ordinal());
			}
			// Redraw only when the time, color or graphic differs from the last render; both
			// indices stay -1 when no alarm is pending.
			if (nextAlarmTime != ServiceClock.lastRenderTime || colorIndex != ServiceClock.lastColorIndex || graphicIndex != ServiceClock.lastGraphicIndex) {
				AppWidgetManager widgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
				int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetClock.class));
				if (ids.length > 0) {
					new WidgetClock().onUpdate(context.getApplicationContext(), widgetManager, ids);
				}
			}
		}

		if (getService() != null)
			getService().refreshStatusIcon();

		updateNotifyStrings();

		return pivotAlarm;
	}

	/**
	 * @param now
	 * @return the ringing alarm at a point in time, now. Checks for overlapping
	 *         alarm and returns the most recently started one
	 */
	public int findRingingAlarm(long now) {
		// A sounding or snoozing alarm always wins over any pre-alarm. Within each group the
		// latest start not after now wins, and starts of 0 or less are never picked.
		long alarmStartTime;
		long latestPreAlarmStartTime = 0;
		int latestPreAlarm = -1;
		long latestAlarmStartTime = 0;
		int latestAlarm = -1;
		for (int i = 0; i < alarms.length; i++) {
			// compute snooze time //
			AlarmState state = alarms[i].computeAlarmState(now, ResIds.DEBUG);
			long preAlarmStartTime = state.nextPreAlarmTime;

			switch (state.status) {
				case preAlarm:
				case preAlarmSnooze:
					if (preAlarmStartTime <= now && preAlarmStartTime > latestPreAlarmStartTime) {
						latestPreAlarmStartTime = preAlarmStartTime;
						latestPreAlarm = i;
					}
					break;
				case snooze:
				case alarm:
					alarmStartTime = state.nextAlarmTime;
					if (ResIds.DEBUG) AppLog.logWithTime("--- alarmStartTime:", alarmStartTime);

					if (alarmStartTime <= now && alarmStartTime > latestAlarmStartTime) {
						latestAlarmStartTime = alarmStartTime;
						latestAlarm = i;
					}
					break;
				default:
					// else alarm is off
					break;
			} // switch (state)
		}
		if (latestAlarm != -1) return latestAlarm;
		else if (latestPreAlarm != -1) return latestPreAlarm;
		else return -1;
	}

	/**
	 * Returns null when no alarm carries that number.
	 */
	public Alarm findAlarm(int alarmNumber) {
		for (int i = 0; i < alarms.length; i++)
			if (alarms[i].getAlarmNumber() == alarmNumber)
				return alarms[i];
		return null;
	}

	/**
	 * Bind to background service that plays sound
	 */
	void bindAudioService() {
		serviceConnection = new AlarmServiceConnection(this);
		boolean b = context.bindService(new Intent(context, ServiceAudio.class), serviceConnection, Context.BIND_AUTO_CREATE);
		if (!b)
			throw new UnsupportedOperationException("ServiceAlarm was unable to start!");
		bound = true;
	}

	/**
	 * Unbind from background service that plays sound
	 */
	void unbindAudioService() {
		if (bound) {
			context.unbindService(serviceConnection);
			bound = false;
		}
	}

	public ServiceAudio getServiceFor(String callerName) {
		if (service == null)
			AppLog.log("ERROR: AlarmMaster.getService returned null to " + callerName);
		return service;
	}

	public ServiceAudio getService() {
		if (service == null)
			AppLog.log("ERROR: AlarmMaster.getService returned null to unknown caller");
		return service;
	}

	public void startRingingAlarm(boolean launchActivity) {
		startRingingAlarm(-1, launchActivity, false, false);
	}

	public void startRingingAlarm(boolean launchActivity, boolean supressWidget) {
		startRingingAlarm(-1, launchActivity, false, supressWidget);
	}

	/** Starts, continues or stops the sound of the ringing alarm based on the current alarm states.
	 */
	public void startRingingAlarm(int forceRingingAlarm, boolean launchActivity, boolean isUserActivity, boolean supressWidget) {
		AppLog.logWithTime("////// startRingingAlarm " + forceRingingAlarm, -1);
		if (!serviceReady) {
			AppLog.logWithTime("missed a startRingingAlarm because ServiceAudio is not started yet", -1);
			return;		// bail
		}

		long now = System.currentTimeMillis();
		// Must run before schedule, which overwrites the stored broadcast time this check reads.
		checkMissedBroadcast();

		// check which alarm should be ringing
		int ringingAlarm = findRingingAlarm(now);

		// stop playing the current alarm if the ringing alarm changed or none is ringing
		if (ringingAlarm != ringingIndex || ringingAlarm == -1) {
			// User-triggered calls leave the current sound playing.
			if (!isUserActivity && getServiceFor("startRingingAlarm") != null) {
				getServiceFor("startRingingAlarm").stopAlarm("AlarmMaster", false);
			}
		}
		ringingIndex = ringingAlarm;

		// schedule the next one. If in alarm, this will redraw clock face
		schedule(ringingIndex, supressWidget);

		// Check the global toggles to see if there are any other actions that need to take place such as muting
		if (ringingIndex == -1)
			ringingIndex = forceRingingAlarm;
		// forceRingingAlarm applies only when no alarm is found ringing.
		if (ringingIndex != -1) {
			AlarmState state = alarms[ringingIndex].getAlarmState(now);
			if (OnOffState.values()[AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal())] == OnOffState.on) {
				if (state.status == AlarmMode.preAlarm || state.status == AlarmMode.preAlarmSnooze) {
					AppLog.logWithTime("pre-alarm #" + ringingIndex + " skipped because mute is on", -1);
				} else if (state.status != AlarmMode.none) {
					AppLog.logWithTime("alarm #" + ringingIndex + " disabled because mute is on", -1);
					alarms[ringingIndex].disable(state);				// stop alarm if it's going off
				}
				schedule(-1, supressWidget);						// shut off broadcast
				return;												// bail
			}

			Intent intent = new Intent(Intent.ACTION_VIEW);

			// make for safe activity entrance
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(context, ActivityAlarmAlarm.class);

			// Only a sounding alarm always keeps the screen on; the other states do so only when
			// alertDisplay is keepOn.
			switch (state.status) {
				case alarm:
					AppContext.acquireWakeLock(context.getApplicationContext());
					AppContext.acquireScreenWakeLock(context.getApplicationContext());
					AppLog.logWithTime("ActivityAlarmAlarm called for alarm " + ringingIndex, -1);
					service.playAlarm(alarms[ringingIndex], "AlarmMaster");
					break;
				case snooze:
					AppContext.acquireWakeLock(context.getApplicationContext());
					if (alarms[ringingIndex].store.getIndex(AlarmSettingKey.alertDisplay.ordinal()) == AlertDisplayMode.keepOn.ordinal())
						AppContext.acquireScreenWakeLock(context.getApplicationContext());
					else
						AppContext.releaseScreenWakeLock();
					AppLog.logWithTime("ActivityAlarmSnooze called for alarm " + ringingIndex, -1);
					service.continuePreAlarm(alarms[ringingIndex], "AlarmMaster");
					break;
				case preAlarm:
					AppContext.acquireWakeLock(context.getApplicationContext());
					if (alarms[ringingIndex].store.getIndex(AlarmSettingKey.alertDisplay.ordinal()) == AlertDisplayMode.keepOn.ordinal())
						AppContext.acquireScreenWakeLock(context.getApplicationContext());
					else
						AppContext.releaseScreenWakeLock();
					AppLog.logWithTime("ActivityAlarmPreAlarm called for alarm " + ringingIndex, -1);
					service.playPreAlarm(alarms[ringingIndex], "AlarmMaster");
					break;
				case preAlarmSnooze:
					AppContext.acquireWakeLock(context.getApplicationContext());
					if (alarms[ringingIndex].store.getIndex(AlarmSettingKey.alertDisplay.ordinal()) == AlertDisplayMode.keepOn.ordinal())
						AppContext.acquireScreenWakeLock(context.getApplicationContext());
					else
						AppContext.releaseScreenWakeLock();
					AppLog.logWithTime("ActivityAlarmPreAlarmSnooze called for alarm " + ringingIndex, -1);
					service.stopAlarm("AlarmMaster", true);
					break;
				case none:
					AppLog.logWithTime("ActivityAlarmOff called for alarm " + ringingIndex, -1);
					service.stopAlarm("AlarmMaster", false);
					break;
			} // switch (state)

			// The intent is built for every state but started only on request.
			if (launchActivity) {
				context.startActivity(intent);
			}
		}
	}

	/** Publishes a status string for each alarm whose state changed since it was last published.
	 */
	public void updateNotifyStrings() {
		// Publishes only changes. A null entry means nothing has been published yet, so OFF alarms
		// stay silent at startup.
		String key,thisInstance;
		for (int i = 0; i < lastDisplayed.length; i++) {

			// prepare string
			thisInstance = "OFF";
			if (alarms[i].isOn()) {
				thisInstance = "alarmS:"+alarms[i].getAlarmNumber();
				thisInstance += ", time:" + alarms[i].getDisplayTime();
				thisInstance += ", offset:"	+ alarms[i].getTempOffset();
				// Milliseconds to minutes, e.g. 600000 becomes 10.
				thisInstance += ", pre-alarm:"	+ (alarms[i].getPreAlarmOffset() / 60 / 1000);
				thisInstance += ", give up:"	+ (alarms[i].getAlarmEndTime(0) / 60 / 1000);
			}

			// update string if instance is not current or is not OFF during startup
			boolean updateStatus;
			if (lastDisplayed[i] == null)
				updateStatus = !thisInstance.equals("OFF");
			else
				updateStatus = !thisInstance.equals(lastDisplayed[i]);

			// tell the framework to display if there is a new alarm
			if (updateStatus) {
				lastDisplayed[i] = thisInstance;

				// access user interface
				if (i >= 10)
					key = "A0" + i;
				else
					key = "A00" + i;
				AppContext.crashReporter.succeed(key,thisInstance);
			}
		}
	}

	/**
	 * Logs a missed alarm if the last scheduled broadcast lies more than 4 minutes in the past, then clears it.
	 * Skipped during the first 5 minutes after boot.
	 */
	public void checkMissedBroadcast() {
		// ensure system has been up for enough time (it can reboot at any point in the session)
		if (SystemClock.uptimeMillis() > 5 * 60 * 1000) {

			// read time last set
			long lastTime = Long.valueOf(AppContext.store.generalSettings.getValue(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal()));
			// -1 means no broadcast is pending; the uptime check above skips the first 300000 ms
			// after boot.
			if (lastTime != -1) {

				// check if time difference is really great
				if (System.currentTimeMillis() - lastTime > 4 * 60 * 1000) {
					// More than 240000 ms late counts as missed.
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(lastTime);
					String time = format.format(c.getTime());
					AppLog.log("missed alarm at " +time);
				}
				// Cleared whether or not it was missed, so each broadcast is reported at most
				// once.
				AppContext.store.generalSettings.setString(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal(), String.valueOf(-1));
			}
		}
		else AppLog.log("canceled startBroadcastMissedErrortimer because system just rebooted");
	}

} // ActiveAlarm class
