/*
 * One-shot pre-draw hook that plays the time picker's entry once the circle view has a size:
 * fade-ins, upward slides, and a hand sweep posted 250 ms later.
 */
package com.ixronix.alarmclocklib;

import android.view.ViewTreeObserver;

class TimePickerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ActivityPickerTimeCircle timeCircle;

    TimePickerPreDrawListener(ActivityPickerTimeCircle parent) {
        timeCircle = parent;
    }

    @Override
    public boolean onPreDraw() {
        boolean cancelDraw = true;
        timeCircle.circleView.getViewTreeObserver().removeOnPreDrawListener(this);
        int viewWidth = timeCircle.circleView.getWidth();
        int viewHeight = timeCircle.circleView.getHeight();
        if (viewWidth != 0 && viewHeight != 0) {
            cancelDraw = false;
            timeCircle.leftPanel.setAlpha(0.0f);

            timeCircle.iconView.setAlpha(0.0f);
            timeCircle.iconView.animate().alpha(1.0f).setDuration(625).start();

            // The circle is offset by its own height, so it starts one full height below its
            // place.
            timeCircle.circleView.setTranslationY(viewHeight);
            timeCircle.circleView.animate().translationY(0).setDuration(500).start();

            timeCircle.leftPanel.animate().alpha(1.0f).setDuration(625).start();

            timeCircle.rightPanel.setTranslationY(timeCircle.rightPanel.getHeight());
            // The right panel waits 750 ms, after the 500 ms circle slide has finished.
            timeCircle.rightPanel.animate().translationY(0).setDuration(500).setStartDelay(750).start();
            timeCircle.circleView.postDelayed(new StartAnimatorRunnable(this), 250);
        } else {
            AppLog.logError("In TimePickerCircle.onResume runnable, need to use ViewTreeObserver", 22);
        }

        // Returning false cancels this frame when the animations were set up, so the start offsets
        // apply before the first draw.
        return cancelDraw;
    }
}
