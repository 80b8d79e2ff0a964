/*
 * Pick action for a row in the alarm settings list: it ignores pos, store and the adapter, and
 * starts ActivityPickerAudio from the settings activity rather than from ctx.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

class AudioPickerLauncher implements ItemPickListener {
    final ActivitySettingsAlarm settings;

    AudioPickerLauncher(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void onPick(Activity ctx, SettingsStore store, int pos, ArrayAdapter arrayAdapter) {
        // Raised before leaving for the audio picker.
        ActivitySettingsAlarm.skipTransition = true;
        // Opens the audio picker for this alarm's alarm sound, passing the picker type as an
        // AlarmKind ordinal and the alarm number.
        Intent mIntent = new Intent(ctx, ActivityPickerAudio.class);
        mIntent.putExtra(ActivityPickerAudio.KEY_PICKER_TYPE, AlarmKind.alarm.ordinal());
        // mappedNum is read at pick time, so the picker gets the alarm number the settings screen
        // holds at that moment.
        mIntent.putExtra(ActivityPickerAudio.KEY_AUDIO_NUMBER, settings.mappedNum);
        settings.startActivity(mIntent);
    }
}
