/*
 * Redraws the clock once a second. It updates the date, reads the time in 12- or 24-hour units
 * according to the device setting, and animates the hands over 300 ms without the sync flag. It
 * then refreshes the alarm text and reposts itself, so it repeats until removed from the handler.
 */
package com.ixronix.alarmclocklib;

import java.util.Calendar;

class ClockTickRunnable implements Runnable {
	
	final ClockFragment host;
	
	ClockTickRunnable(final ClockFragment host) {
		this.host = host;
	}

	@Override
    public void run() {

        host.updateDate();

        Calendar c = Calendar.getInstance();

        // Calendar.HOUR gives 0-11 and Calendar.HOUR_OF_DAY gives 0-23.
        int hourUnit = Calendar.HOUR;

        boolean is24Hour = AppContext.is24HourFormat(host.getActivity());

        if (is24Hour) {
            hourUnit = Calendar.HOUR_OF_DAY;
        }

        host.clockView.setTime(
                c.get(hourUnit),
                c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND),
                300,
                false,
                is24Hour);

        host.updateAlarmText();
        host.handler.postDelayed(this,1000);
    }

}
