/*
 * Steps the time picker forward one minute, wrapping hour 13 to 1 and flipping AM/PM as needed,
 * then redraws the display with animation.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class MinuteIncrementListener implements View.OnClickListener {
    final ActivityPickerTimeCircle timeCircle;

    MinuteIncrementListener(ActivityPickerTimeCircle parent) {
        timeCircle = parent;
    }

    @Override
    public void onClick(View view) {
        ++timeCircle.minute;
        if (timeCircle.minute == 60) {
            timeCircle.minute = 0;
            ++timeCircle.hour;
            if (timeCircle.hour == 13) {
                timeCircle.hour = 1;
            }
            // The flip happens on reaching 12: for example, 11:59 AM plus one minute gives 12:00
            // PM, while 12:59 PM gives 1:00 PM.
            if (timeCircle.hour == 12) {
                timeCircle.meridiem = (timeCircle.meridiem == Meridiem.am ? Meridiem.pm : Meridiem.am);
            }
        }
        timeCircle.updateDisplay(true, true);
    }
}
