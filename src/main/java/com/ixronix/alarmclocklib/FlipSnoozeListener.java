/*
 * Listens to the flip sensor that ActivityAlarmHelper.onResume creates; only completion acts, and
 * onProgress ignores its value.
 */
package com.ixronix.alarmclocklib;

/**
 * On completion, snoozes the alarm again while the snooze limit is not
 * yet reached, otherwise tells the user that the limit has been reached.
 */
class FlipSnoozeListener implements TimeCircleListener {

	final ActivityAlarmHelper owner;

	FlipSnoozeListener(final ActivityAlarmHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(final float percentage) {
		
	}

	/**
	 * The limit is read from ActivityAlarmHelper.snoozeLimitTime. The stored broadcast time must
	 * parse as a long, or Long.valueOf throws.
	 */
	@Override
	public void onComplete() {
		// Example: with a limit at 07:10:00 and now 07:09:50, only 10 seconds remain, so the else
		// branch shows the toast.
		long snoozeLimitTime = ActivityAlarmHelper.snoozeLimitTime;
		
		// More than 15 seconds are left before the snooze limit.
		if (snoozeLimitTime > System.currentTimeMillis() + 15000) {
			
			long nextBroadcastTime = Long.valueOf(AppContext.store.generalSettings.getValue(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal()));
			
			// Snooze only if the stored broadcast time is more than one minute ahead or already past.
			if (nextBroadcastTime - System.currentTimeMillis() > 60000 || System.currentTimeMillis() > nextBroadcastTime) {

				// Example: now 07:00:00 and the stored broadcast at 07:00:30 leave 30000 ms, not
				// over 60000, and that time is not yet past, so nothing happens and no toast
				// shows.
				owner.snoozeAlarm();
			}
		}
		else {
			AppContext.showToast(owner.activity, owner.activity.getString(StringResources2.snooze_limit_reached), true, false);
		}
	}
}
