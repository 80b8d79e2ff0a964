/*
 * Alarm that fires once at a fixed moment stored as epoch milliseconds. Next and previous searches
 * both return that moment, shifted by the offset, on the matching side of now. They return -1 when
 * the alarm is off or the moment is on the other side, including when it equals now.
 */
package com.ixronix.alarmclocklib;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CountdownAlarm extends Alarm {


	public CountdownAlarm(AlarmSettings store, int alarmNumber) {
		super(store, alarmNumber);
	}

	@Override
	public String getDisplayTime() {

		// Shows the unshifted target in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(getCountdownCalendar(0).getTimeInMillis());

		return sdf.format(cal.getTime());
	}

	@Override
	public long findNextAlarm(long now, int applyOffset) {
		long result = -1;

		if (isOn()) {

			long calStart = this.getCountdownCalendar(applyOffset)
					.getTimeInMillis();
			if (calStart > now) {
				result = calStart;
			}

		}

		return result;
	}

	@Override
	public long findPreviousAlarm(long now, int applyOffset) {
		long result = -1;

		if (isOn()) {

			long calStart = this.getCountdownCalendar(applyOffset)
					.getTimeInMillis();
			if (calStart < now) {
				result = calStart;
			}

		}

		return result;
	}

	private Calendar getCountdownCalendar(int applyOffset) {

		Calendar calStart = Calendar.getInstance();

		calStart.setTimeInMillis(Long.valueOf(store.getValue(AlarmSettingKey.countDownToTimeMillis.ordinal())));

		calStart.add(Calendar.MILLISECOND, applyOffset);

		return calStart;
	}

}
