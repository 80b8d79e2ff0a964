/*
 * Opens the audio picker for one alarm from its row in the alarm list, raising
 * ActivityHome.transitionPending first and starting the picker from the host's activity.
 */
package com.ixronix.alarmclocklib;

import android.content.Intent;
import android.view.View;

class AlarmAudioClickListener implements View.OnClickListener {
    final AlarmListAdapter owner;
    final AlarmViewHolder holder;

    AlarmAudioClickListener(AlarmListAdapter owner, AlarmViewHolder holder) { this.owner=owner; this.holder=holder; }

    @Override
    public void onClick(View v) {
        // transitionPending is set before the picker activity starts.
        ActivityHome.transitionPending=true;
        Intent i=new Intent(owner.host.getActivity(), ActivityPickerAudio.class);
        // The picker gets the alarm kind and the alarm index, read from the holder at click time
        // rather than at bind time.
        i.putExtra(ActivityPickerAudio.KEY_PICKER_TYPE, AlarmKind.alarm.ordinal());
        i.putExtra(ActivityPickerAudio.KEY_AUDIO_NUMBER, holder.alarmIndex);
        owner.host.getActivity().startActivity(i);
    }
}
