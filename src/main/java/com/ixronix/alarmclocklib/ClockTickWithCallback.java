/*
 * Performs one clock tick with a 1000 ms hand animation and no sync flag. A second later it posts
 * the given callback rather than itself, so another runnable takes over the ticking.
 */
package com.ixronix.alarmclocklib;

import java.util.Calendar;

class ClockTickWithCallback implements Runnable {
	
	final ClockFragment host;
	final Runnable callback;
	
	ClockTickWithCallback(final ClockFragment host, final Runnable callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
    public void run() {

        host.updateDate();

        Calendar c = Calendar.getInstance();

        // Calendar.HOUR gives 3 at 15:00, and HOUR_OF_DAY gives 15.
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
                false,
                is24Hour);

        host.updateAlarmText();

        // Only the callback is reposted; this runnable does not run again unless the callback
        // posts it.
        host.handler.postDelayed(callback, 1000);
    }

}
