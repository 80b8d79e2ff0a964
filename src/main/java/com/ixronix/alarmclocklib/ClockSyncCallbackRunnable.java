package com.ixronix.alarmclocklib;

import java.util.Calendar;

/**
 * One-off tick that draws the time with the sync flag set, ends the clock's sync state and then
 * hands over to the callback.
 */
class ClockSyncCallbackRunnable implements Runnable {

	final ClockFragment host;
	final Runnable callback;
	
	ClockSyncCallbackRunnable(final ClockFragment host, final Runnable callback) {
		this.host = host;
		this.callback = callback;
	}
	
	@Override
    public void run()
    {
        Calendar c = Calendar.getInstance();

        // Calendar field 10 is Calendar.HOUR and 11 is Calendar.HOUR_OF_DAY.
        int hourUnit = 10;

        boolean is24Hour = AppContext.is24HourFormat(host.r());

        if (is24Hour) {
            hourUnit = 11;
        }

        host.clockView.setTime(
                c.get(hourUnit),
                c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND),
                1000,
                true,
                is24Hour);
        // Called after setTime with the sync flag, so the synced time is already set when sync
        // ends.
        host.clockView.finishSync();

        host.updateAlarmText();

        host.handler.postDelayed(callback, 1000);
    }
}
