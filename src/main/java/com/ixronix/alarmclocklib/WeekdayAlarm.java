package com.ixronix.alarmclocklib;

import java.util.Calendar;

/**
 * Repeats on the days marked 'X' in the days string, indexed by DAY_OF_WEEK - 1, so Sunday is 0
 * and Saturday is 6.
 */
public class WeekdayAlarm extends Alarm {

	public WeekdayAlarm(AlarmSettings store, int alarmNumber) {
		super(store, alarmNumber);
	}

	/* (non-Javadoc)
	 * @see com.ixronix.alarmclocklib.Alarm#getDisplayTime()
	 */
	@Override
	public String getDisplayTime() {
		int hour = store.getInt(AlarmSettingKey.hour.ordinal());
		int minute = store.getInt(AlarmSettingKey.minute.ordinal());
		AmPm amPm = AmPm.values()[store.getIndex(AlarmSettingKey.amPm.ordinal())];
		String days = store.getValue(AlarmSettingKey.days.ordinal());
		// Minutes are not zero-padded, e.g. "7:5am" plus the days string.
		return hour + ":" + minute + amPm.name() + " " + days;
	}

	/* (non-Javadoc)
	 * @see com.ixronix.alarmclocklib.Alarm#findNextAlarm(long, int)
	 */
	@Override
	public long findNextAlarm(long time, int tempOffset) {
		long ans = -1;
		if (isOn()) {
			Calendar c = calendarAt(time, tempOffset);
			c.add(Calendar.DATE, -1);							// start at previous day to enable evaluating this day when time is before alarm time
			String days = store.getValue(AlarmSettingKey.days.ordinal());
			// Starting from yesterday, nine candidates span yesterday through eight days ahead, so
			// every enabled weekday is reached.
			for (int j = 0; j < 9; j++) {										// check up to nine days
				if (days.charAt(c.get(Calendar.DAY_OF_WEEK) - 1) == 'X' && c.getTimeInMillis() > time) {	// day is enabled and lies after the given time
					return c.getTimeInMillis();
				}
				c.add(Calendar.DATE, +1);
			}
		}
		return ans;
	}

	/* (non-Javadoc)
	 * @see com.ixronix.alarmclocklib.Alarm#findPreviousAlarm(long, int)
	 */
	@Override
	public long findPreviousAlarm(long time, int tempOffset) {
		long ans = -1;
		if (isOn()) {
			Calendar c = calendarAt(time, tempOffset);
			c.add(Calendar.DATE, +1);							// start at tomorrow day to enable evaluating this day when time is before alarm time
			String days = store.getValue(AlarmSettingKey.days.ordinal());
			for (int j = 0; j < 9; j++) {										// check up to nine days
				if (days.charAt(c.get(Calendar.DAY_OF_WEEK) - 1) == 'X' && c.getTimeInMillis() < time) {	// day is enabled and lies before the given time
					return c.getTimeInMillis();
				}
				c.add(Calendar.DATE, -1);
			}
		}
		return ans;
	}

	/**
	 * Alarm time on the day of time, e.g. 12am gives hour 0, 12pm gives 12, 7pm gives 19.
	 * tempOffset is in milliseconds and may move the result to another day.
	 */
	private Calendar calendarAt(long time, int tempOffset) {
		Calendar c = Calendar.getInstance();

		int hour = store.getInt(AlarmSettingKey.hour.ordinal());
		int minute = store.getInt(AlarmSettingKey.minute.ordinal());
		AmPm amPm = AmPm.values()[store.getIndex(AlarmSettingKey.amPm.ordinal())];

		c.setTimeInMillis(time);									// start from the given day
		c.set(Calendar.MILLISECOND, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, minute);
		if (amPm == AmPm.am) {
			if (hour == 12)
				c.set(Calendar.HOUR_OF_DAY, 0);
			else
				c.set(Calendar.HOUR_OF_DAY, hour);
		} else // pm
		{
			if (hour == 12)
				c.set(Calendar.HOUR_OF_DAY, hour);
			else
				c.set(Calendar.HOUR_OF_DAY, hour + 12);
		}

		// compute temp offset
		c.add(Calendar.MILLISECOND, tempOffset);		// add the temp offset
		return c;
	}

}
