/*
 * Click listener that closes the circular time picker activity by calling its finish method on any
 * click.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ActivityPickerTimeCircle timeCircle;

    FinishClickListener(ActivityPickerTimeCircle parent) {
        timeCircle = parent;
    }

    @Override
    public void onClick(View v) {
        timeCircle.finish();
    }
}
