package com.ixronix.alarmclocklib;

import java.util.Calendar;

/**
 * One-off tick that draws the time with the sync flag set, sweeping the hands out from 0, and then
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

        int hourUnit = Calendar.HOUR;

        boolean is24Hour = AppContext.is24HourFormat(host.getActivity());

        if (is24Hour) {
            hourUnit = Calendar.HOUR_OF_DAY;
        }

        host.clockView.setTime(
                c.get(hourUnit),
                c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND),
                1000,
                true,
                is24Hour);
        // Called after setTime with the sync flag, so this first animation sweeps the hands out
        // from 0 degrees to the synced time.
        host.clockView.resetAngles();

        host.updateAlarmText();

        host.handler.postDelayed(callback, 1000);
    }
}
