/*
 * Click handler for buttons in the audio picker's search layout: the view's integer tag picks
 * shuffle (-1), a return to the current page (-2), or an audio item index.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class AudioPickerButtonClickListener implements View.OnClickListener {
    final ActivityPickerAudio activity;

    AudioPickerButtonClickListener(ActivityPickerAudio owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        if (i == -1) {
            activity.chooseShuffle(activity.searchLayout);
        } else if (i == -2) {
            activity.selectPage(activity.currentPage);
            activity.hideLists(null);
        } else {
            activity.chooseAudio(i, activity.searchLayout);
        }
    }
}
