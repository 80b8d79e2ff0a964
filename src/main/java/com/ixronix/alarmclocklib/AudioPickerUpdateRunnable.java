/*
 * Runnable that refreshes whichever of the audio picker's list and search adapters exist, then
 * shows the plain audio list when no name was given, or the search list with that name otherwise.
 */
package com.ixronix.alarmclocklib;

class AudioPickerUpdateRunnable implements Runnable {
    final ActivityPickerAudio activity;
    final String selectedName;

    AudioPickerUpdateRunnable(ActivityPickerAudio owner, String name) {
        activity = owner;
        selectedName = name;
    }

    @Override
    public void run() {
        if (activity.listAdapter != null) {
            activity.listAdapter.refresh();
        }
        if (activity.searchAdapter != null) {
            activity.searchAdapter.refresh();
        }
        if (selectedName == null) {
            activity.showAudioList(true);
        } else {
            activity.showSearchList(true, selectedName);
        }
    }
}
