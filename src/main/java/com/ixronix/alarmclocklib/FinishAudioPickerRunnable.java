/*
 * Runnable that finishes the given audio picker activity whenever it is run.
 */
package com.ixronix.alarmclocklib;

class FinishAudioPickerRunnable implements Runnable {
    final ActivityPickerAudio activity;

    FinishAudioPickerRunnable(ActivityPickerAudio audioPicker) {
        activity = audioPicker;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
