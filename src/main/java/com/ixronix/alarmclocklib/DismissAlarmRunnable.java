package com.ixronix.alarmclocklib;

// Starts the challenge if the ringing alarm requires one, otherwise dismisses it
class DismissAlarmRunnable implements Runnable {
	final AlarmDismissHandler handler;

	DismissAlarmRunnable(AlarmDismissHandler h) {
		handler = h;
	}

	@Override
	public void run() {
		// An alarmIndex of -1 leaves no alarm to look up, so the alarm is dismissed without any
		// challenge check.
		if (handler.ringActivity.alarmIndex > -1) {
			if (AppContext.store.alarmSettings[handler.ringActivity.alarmIndex].getIndex(AlarmSettingKey.challengeEnabled.ordinal()) == OnOffState.on.ordinal()) {
				handler.ringActivity.startChallenge();
			} else {
				handler.ringActivity.dismissAlarm();
			}
		} else {
			AppLog.logWithLevel("disabled alarm #-1", 20);
			handler.ringActivity.dismissAlarm();
		}
	}
}
