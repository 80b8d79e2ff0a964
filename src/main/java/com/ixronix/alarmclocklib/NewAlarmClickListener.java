/*
 * Starts the new-alarm screen's exit animation when an option is tapped; the option's integer tag
 * becomes the alarm type index passed to the animation listener.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

class NewAlarmClickListener implements View.OnClickListener {
    final ActivityNewAlarm activity;

    NewAlarmClickListener(ActivityNewAlarm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int selectedOption = (int) v.getTag();
        NewAlarmAnimationListener listener = new NewAlarmAnimationListener(this, selectedOption);

        activity.titleText.animate().alpha(0.0f).setDuration(45).start();
        for (int i = 0; i < ActivityNewAlarm.TYPE_COUNT; ++i) {
            if (i != selectedOption) {
                activity.optionLayouts[i].animate().alpha(0.0f).setDuration(150).start();
            }
        }
        // Only this animation carries the listener, so its end handling runs once, 525 ms after
        // the tap (a 75 ms delay plus 450 ms).
        activity.optionsLayout
                .animate().scaleX(3).scaleY(3).alpha(0.0f).setStartDelay(75).setDuration(450)
                .setInterpolator(new AccelerateInterpolator()).setListener(listener).start();
        activity.previewImage.animate().alpha(0.0f).setStartDelay(225).setDuration(225).start();
    }
}
