/*
 * Selects the audio picker page whose index is the clicked view's integer tag, then hides the
 * lists with a null name.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class AudioPickerItemClickListener implements View.OnClickListener {
    final ActivityPickerAudio activity;

    AudioPickerItemClickListener(ActivityPickerAudio owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        activity.selectPage(i);
        activity.hideLists(null);
    }
}
