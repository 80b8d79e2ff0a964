/*
 * Routes clicks in the audio picker's main list by the clicked view's integer tag, where -1 means
 * shuffle and any other tag opens a group or chooses audio.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class AudioPickerClickListener implements View.OnClickListener {
    final ActivityPickerAudio activity;

    AudioPickerClickListener(ActivityPickerAudio owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        // On a grouped page the tag indexes a group, so that group's name goes to hideLists
        // instead of choosing audio.
        if (activity.audioPages[activity.currentPage].isGrouped()) {
            if (i == -1) {
                activity.chooseShuffle(activity.audioList);
            } else {
                activity.hideLists(activity.audioPages[activity.currentPage].getListItemName(i));
            }
        } else if (i == -1) {
            activity.chooseShuffle(activity.audioList);
        } else {
            activity.chooseAudio(i, activity.audioList);
        }
    }
}
