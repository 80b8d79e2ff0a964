/*
 * Steps the time picker back one minute, wrapping the 12-hour clock and flipping AM/PM as needed,
 * then redraws the display with animation.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class MinuteDecrementListener implements View.OnClickListener {
    final ActivityPickerTimeCircle timeCircle;

    MinuteDecrementListener(ActivityPickerTimeCircle parent) {
        timeCircle = parent;
    }

    @Override
    public void onClick(View view) {
        --timeCircle.minute;
        if (timeCircle.minute == -1) {
            timeCircle.minute = 59;
            --timeCircle.hour;
            if (timeCircle.hour == 0) {
                timeCircle.hour = 12;
            }
            // The flip happens on reaching 11: for example, 12:00 PM minus one minute gives 11:59
            // AM.
            if (timeCircle.hour == 11) {
                timeCircle.meridiem = (timeCircle.meridiem == Meridiem.am ? Meridiem.pm : Meridiem.am);
            }
        }
        timeCircle.updateDisplay(true, true);
    }
}
