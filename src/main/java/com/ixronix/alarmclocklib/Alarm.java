/*
 * Keeps one numbered alarm's schedule and ringing state in an AlarmSettings store and derives its
 * current mode from them. Subclasses supply findNextAlarm and findPreviousAlarm; the wrappers here
 * turn the stored temporary and pre-alarm offsets into one millisecond shift before calling them.
 * computeAlarmState combines the disable time, snooze count and expiry, ringing start and duration
 * limit into an AlarmState. disableAt, snoozeAlarm and snoozePreAlarm write those values back, so
 * the next computeAlarmState call sees them.
 */
package com.ixronix.alarmclocklib;

/**
 * All times are epoch milliseconds. Settings are read from store by AlarmSettingKey ordinal.
 */
public abstract class Alarm {
	protected int alarmNumber;
	protected AlarmSettings store;

	public abstract String getDisplayTime();

	public abstract long findNextAlarm(long now, int applyOffset);

	public abstract long findPreviousAlarm(long now, int applyOffset);

	public Alarm(AlarmSettings store, int alarmNumber) {
		this.store = store;
		this.alarmNumber = alarmNumber;
	}

	public int getAlarmNumber() {
		return alarmNumber;
	}

	/**
	 * The temporary offset is stored in minutes and the pre-alarm offset comes in milliseconds; a
	 * 5-minute temp offset with a 10-minute pre-alarm gives 300000 - 600000 = -300000 ms, i.e.
	 * five minutes earlier than the schedule.
	 */
	public long getNextAlarmTime(long now, boolean appyTempOffset,
			boolean applyPrealarmOffset) {
		int tempOffset = 0;
		if (appyTempOffset) {
			tempOffset = (int) getTempOffset() * 1000 * 60;
		}
		if (applyPrealarmOffset) {
			tempOffset -= (int) getPreAlarmOffset();
		}
		return findNextAlarm(now, tempOffset);
	}

	public long getPreviousAlarmTime(long now, boolean appyTempOffset,
			boolean applyPrealarmOffset) {
		int tempOffset = 0;
		if (appyTempOffset) {
			tempOffset = (int) getTempOffset() * 1000 * 60;
		}
		if (applyPrealarmOffset) {
			tempOffset -= (int) getPreAlarmOffset();
		}
		return findPreviousAlarm(now, tempOffset);
	}

	public AlarmState getAlarmState(long now) {
		return computeAlarmState(now, false);
	}

	/**
	 * Both times are the latest past occurrences, one shifted only by the temporary offset and one
	 * also moved earlier by the pre-alarm offset. An occurrence counts only if it lies before now
	 * and strictly after the last disable time, so an alarm disabled at its own time stays silent.
	 * The main alarm is checked first and wins over the pre-alarm.
	 */
	public AlarmState computeAlarmState(long now, boolean verbose) {
		AlarmState ret = new AlarmState();
		long nextAlarmTime;
		long nextPreAlarmTime;
		if (!isOn()) {
			ret.status = AlarmMode.none;
		} else {
			if (verbose) {
				AppLog.log("----------------- verbose output for alarm #"
						+ getAlarmNumber());
			}
			nextAlarmTime = getPreviousAlarmTime(now, true, false);
			nextPreAlarmTime = getPreviousAlarmTime(now, true, true);
			ret.nextAlarmTime = nextAlarmTime;
			ret.nextPreAlarmTime = nextPreAlarmTime;
			if (verbose) {
				AppLog.logWithTime("--------- previousalarmtime:",
						nextAlarmTime);
				AppLog.logWithTime("-------------- disabledtime:",
						getDisabledTime());
				AppLog.logWithTime("----------------------- now:", now);
			}
			if ((nextAlarmTime < now) && (nextAlarmTime > getDisabledTime())) {
				// A snoozed alarm reads as snooze until its expiry time passes, and then rings
				// again as alarm.
				if (getSnoozedCount() > 0) {
					if (getSnoozeExpireTime() > now) {
						ret.status = AlarmMode.snooze;
					} else {
						if (verbose) {
							AppLog.log("---------- getSnoozeExpireTime <= now");
						}
						ret.status = AlarmMode.alarm;
					}
				} else {
					ret.status = AlarmMode.alarm;
				}
			} else {
				if (verbose) {
					AppLog.logWithTime("------- getDisabledTime():",
							getDisabledTime());
					AppLog.logWithTime("----------- nextAlarmTime:",
							nextAlarmTime);
					AppLog.logWithTime("-------- nextPreAlarmTime:",
							nextPreAlarmTime);
					AppLog.logWithTime("--------------------- now:", now);
				}
				if ((nextPreAlarmTime < now)
						&& (nextPreAlarmTime > getDisabledTime())) {
					// In a pre-alarm the reported nextAlarmTime is moved forward to the main alarm
					// time by adding the pre-alarm offset back.
					ret.nextAlarmTime = nextPreAlarmTime + getPreAlarmOffset();
					if (getSnoozedCount() > 0) {
						ret.status = AlarmMode.preAlarmSnooze;
					} else {
						ret.status = AlarmMode.preAlarm;
					}
				} else {
					ret.status = AlarmMode.none;
				}
			}

			// stop once the configured alarm duration has run out
			if (ret.status != AlarmMode.none) {
				// The duration limit counts from ringing start if one is stored, else from snooze
				// expiry, else from the alarm time; with a 7:00 alarm and a 30-minute limit the
				// status falls to none after 7:30.
				long startTime = (getRingingStartedTime() > 0)
						? getRingingStartedTime()
						: ((getSnoozeExpireTime() > 0) ? getSnoozeExpireTime()
								: ret.nextAlarmTime);
				long endTime = getAlarmEndTime(startTime);
				if (endTime < now) {
					if (verbose) {
						AppLog.log("---------- alarm has given up");
					}
					ret.status = AlarmMode.none;
				}
			}
		}
		return ret;
	}

	/**
	 * Returns the pre-alarm lead in milliseconds, or 0 when the pre-alarm is off, so callers can
	 * subtract it without checking.
	 */
	public long getPreAlarmOffset() {
		return OnOffState.values()[store
				.getIndex(AlarmSettingKey.preAlarmEnabled.ordinal())] == OnOffState.on
				? (long) store.getInt(AlarmSettingKey.preAlarmOffset.ordinal())
						* 60 * 1000
				: 0;
	}

	public long getDisabledTime() {
		return Long.valueOf(store.getValue(AlarmSettingKey.lastDisableTime.ordinal()));
	}

	public long atLeastDisabledTime(long in) {
		long disabled = getDisabledTime();
		return (in <= disabled) ? disabled : in;
	}

	public long getTempOffset() {
		return store.getInt(AlarmSettingKey.tempOffset.ordinal());
	}

	public long getTempOffsetMillis() {
		return (long) store.getInt(AlarmSettingKey.tempOffset.ordinal()) * 60 * 1000;
	}

	/**
	 * The noLimit choice still ends the alarm 12 hours after start; a value with no case leaves
	 * delta at 0, which makes the end equal to start.
	 */
	public long getAlarmEndTime(long start) {
		AlarmDurationLimit dur = AlarmDurationLimit.values()[store
				.getIndex(AlarmSettingKey.alarmDuration.ordinal())];
		long delta = 0;
		switch (dur) {
		case noLimit:
			delta = 1000 * 60 * 60 * 12;
			break;
		case hr1:
			delta = 1000 * 60 * 60;
			break;
		case min30:
			delta = 1000 * 60 * 30;
			break;
		case min10:
			delta = 1000 * 60 * 10;
			break;

		}
		return start + delta;
	}

	/**
	 * Returns start plus the chosen snooze length, capped at nextAlarm plus the snooze limit in
	 * minutes; start 7:00, 5-minute snooze, 3-minute limit from a 7:00 alarm gives 7:03.
	 */
	public long calcSnoozeTime(long start, long nextAlarm) {
		SnoozeDuration sd = SnoozeDuration.values()[store
				.getIndex(AlarmSettingKey.snoozeDuration.ordinal())];
		long delta = 0;
		switch (sd) {
		case min1:
			delta = 1000 * 60;
			break;
		case min3:
			delta = 1000 * 60 * 3;
			break;
		case min5:
			delta = 1000 * 60 * 5;
			break;
		case min8:
			delta = 1000 * 60 * 8;
			break;
		case min10:
			delta = 1000 * 60 * 10;
			break;
		case min12:
			delta = 1000 * 60 * 12;
			break;
		case min15:
			delta = 1000 * 60 * 15;
			break;
		case min30:
			delta = 1000 * 60 * 30;
			break;
		}

		long snoozeTimeIfEnabled = start + delta;
		long likelyClearedSnoozeLimitTime = getSnoozeLimitTime(nextAlarm);
		return (likelyClearedSnoozeLimitTime >= snoozeTimeIfEnabled)
				? snoozeTimeIfEnabled
				: likelyClearedSnoozeLimitTime;
	}

	public long getSnoozeExpireTime() {
		return Long
				.valueOf(store.getValue(AlarmSettingKey.snoozeExpireTime.ordinal()));
	}

	public long getRingingStartedTime() {
		return Long
				.valueOf(store.getValue(AlarmSettingKey.ringingStartedTime.ordinal()));
	}

	public void setRingingStartedTime(long time) {
		store.saveString(AlarmSettingKey.ringingStartedTime.ordinal(),
				String.valueOf(time));
	}

	public long getSnoozeLimitTime(long now) {
		return now + (long) store.getInt(AlarmSettingKey.snoozeLimit.ordinal())
				* 1000 * 60;
	}

	public int getSnoozedCount() {
		return store.getInt(AlarmSettingKey.snoozedCount.ordinal());
	}

	/**
	 * Returns 0 when snoozing is off, otherwise the snooze limit time counted from the given time.
	 */
	public long getSnoozeTimeIfEnabled(long now) {
		return (OnOffState.values()[store
				.getIndex(AlarmSettingKey.snoozeEnabled.ordinal())] == OnOffState.on)
						? getSnoozeLimitTime(now)
						: 0;
	}

	public boolean isSnoozeFlip() {
		return store.getIndex(AlarmSettingKey.snoozeFlip.ordinal()) == OnOffState.on
				.ordinal();
	}

	public boolean isSnoozeAllowChangeDuring() {
		return store.getIndex(AlarmSettingKey.snoozeAllowChangeDuring.ordinal()) == OnOffState.on
				.ordinal();
	}

	/**
	 * An alarm counts as on only once its store reports itself initialized, whatever its onOff
	 * setting says.
	 */
	public boolean isEnabledGlobally() {
		return store.initialized;
	}

	public boolean isOn() {
		return isEnabledGlobally()
				&& OnOffState.values()[store
						.getIndex(AlarmSettingKey.onOff.ordinal())] == OnOffState.on;
	}

	/**
	 * Recording the disable time silences every occurrence at or before it, and clearing snooze
	 * expiry, ringing start, snooze count and temp offset starts the next occurrence fresh.
	 */
	public void disableAt(long time) {
		AppLog.logDebugWithTime(
				"Alarm.disable for alarm:" + alarmNumber + " at ", time);
		store.saveString(AlarmSettingKey.lastDisableTime.ordinal(),
				String.valueOf(time));
		store.saveString(AlarmSettingKey.snoozeExpireTime.ordinal(),
				String.valueOf(0));
		store.saveString(AlarmSettingKey.ringingStartedTime.ordinal(),
				String.valueOf(0));
		store.saveString(AlarmSettingKey.snoozedCount.ordinal(), String.valueOf(0));
		store.saveString(AlarmSettingKey.tempOffset.ordinal(), String.valueOf(0));
	}

	/**
	 * A negative temp offset moved the reported time earlier; subtracting it again records the
	 * unshifted time, e.g. 6:50 with -10 minutes disables at 7:00.
	 */
	public void disable(AlarmState state) {
		if (getTempOffsetMillis() >= 0) {
			disableAt(state.nextAlarmTime);
		} else {
			disableAt(state.nextAlarmTime - getTempOffsetMillis());
		}
	}

	/**
	 * Each snooze raises the count, which computeAlarmState uses to tell snooze from alarm and
	 * preAlarmSnooze from preAlarm.
	 */
	public void snoozeAlarm(long time) {
		AppLog.logDebugWithTime(
				"Alarm.snoozeAlarm for alarm:" + alarmNumber + " expires at ",
				time);
		store.saveString(AlarmSettingKey.snoozeExpireTime.ordinal(),
				String.valueOf(time));
		store.saveString(AlarmSettingKey.snoozedCount.ordinal(),
				String.valueOf(store.getInt(AlarmSettingKey.snoozedCount.ordinal())
						+ 1));
	}

	/**
	 * Only the count changes; no expiry time is stored for a pre-alarm snooze.
	 */
	public void snoozePreAlarm() {
		AppLog.logDebugWithTime(
				"Alarm.snoozePreAlarm for alarm:" + alarmNumber + " at ", -1);
		store.saveString(AlarmSettingKey.snoozedCount.ordinal(),
				String.valueOf(store.getInt(AlarmSettingKey.snoozedCount.ordinal())
						+ 1));
	}

}
