/*
 * Decides what happens when the dismiss swipe fires, using the owner's alarm id and that alarm's
 * challengeEnabled setting.
 */
package com.ixronix.alarmclocklib;

// Starts the challenge if the ringing alarm requires one, otherwise dismisses it
class DismissAlarmRunnable implements Runnable {
	final SwipeTouchListener handler;

	DismissAlarmRunnable(SwipeTouchListener h) {
		handler = h;
	}

	@Override
	public void run() {
		// A valid id is at least 0. An id of -1 means no alarm is known, so the settings array is
		// not indexed.
		if (handler.owner.alarmId > -1) {
			if (AppContext.store.alarmSettings[handler.owner.alarmId].getIndex(AlarmSettingKey.challengeEnabled.ordinal()) == OnOffState.on.ordinal()) {
				handler.owner.doChallenge();
			} else {
				handler.owner.disableAlarm();
			}
		} else {
			// Even when the id is missing, the alarm is still disabled so it does not stay active.
			AppLog.logError("disabled alarm #-1", AppLog.CODE_20);
			handler.owner.disableAlarm();
		}
	}
}
