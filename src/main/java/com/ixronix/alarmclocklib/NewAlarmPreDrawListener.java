/*
 * One-shot pre-draw hook for the new-alarm screen that fades the preview image up to 60% and zooms
 * the options layout from three times its size down to normal.
 */
package com.ixronix.alarmclocklib;

import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

class NewAlarmPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ActivityNewAlarm activity;

    NewAlarmPreDrawListener(ActivityNewAlarm activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        boolean cancelDraw = true;
        activity.previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
        int optionWidth = activity.previewImage.getWidth();
        int optionHeight = activity.previewImage.getHeight();
        // A zero width or height means there is no layout yet; because the listener is already
        // removed, this call skips the intro and only logs an error.
        if (optionWidth != 0 && optionHeight != 0) {
            cancelDraw = false;
            activity.previewImage.setAlpha(0.0f);
            activity.previewImage.animate()
                    .alpha(0.6f).setDuration(900).setStartDelay(225).start();
            activity.optionsLayout.setScaleX(3.0f);
            activity.optionsLayout.setScaleY(3.0f);
            activity.optionsLayout.setAlpha(0.25f);
            activity.optionsLayout.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                    .setDuration(450).setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            AppLog.logError("Tn TimePickerCircle.onResume runnable, need to use ViewTreeObserver", 22);
        }
        // Returns false, cancelling this frame, when the animations were set up, so their starting
        // scale and alpha apply before the first draw; otherwise drawing proceeds.
        return cancelDraw;
    }
}
