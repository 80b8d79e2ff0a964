/*
 * One-shot pre-draw hook that slides the audio picker's scroll container in from off-screen, then
 * shows the audio or search list and sets introShown.
 */
package com.ixronix.alarmclocklib;

import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

class AudioPickerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ActivityPickerAudio activity;

    AudioPickerPreDrawListener(ActivityPickerAudio owner) {
        activity = owner;
    }

    @Override
    public boolean onPreDraw() {
        // The horizontal container is used when present; otherwise verticalScroll is assumed
        // non-null.
        if (activity.horizontalScroll != null) {
            activity.horizontalScroll.getViewTreeObserver().removeOnPreDrawListener(this);
            activity.horizontalScroll.setTranslationX(activity.horizontalScroll.getWidth());
            activity.horizontalScroll.animate().translationX(0).setDuration(700).setStartDelay(400)
                    .setInterpolator(new DecelerateInterpolator(1.3f)).start();
        } else {
            activity.verticalScroll.getViewTreeObserver().removeOnPreDrawListener(this);
            activity.verticalScroll.setTranslationY(activity.verticalScroll.getHeight());
            activity.verticalScroll.animate().translationY(0).setDuration(700).setStartDelay(400)
                    .setInterpolator(new DecelerateInterpolator(1.3f)).start();
        }
        // A non-null filter on the current page restores the search list instead of the plain
        // list.
        if (activity.audioPages[activity.currentPage].getFilter() == null) {
            activity.showAudioList(true);
        } else {
            activity.showSearchList(true, null);
        }
        activity.introShown = true;
        // False cancels this frame so the first drawn frame already has the offset.
        return false;
    }
}
