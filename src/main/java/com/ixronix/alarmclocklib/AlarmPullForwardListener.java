/*
 * Handles a minute choice from the picker by storing the negated minutes as the next alarm's
 * temporary offset. It then reschedules, refreshes the home alarm list and, for a non-zero choice,
 * shows a pulled-forward toast.
 */
package com.ixronix.alarmclocklib;

class AlarmPullForwardListener implements MinuteSelectionListener {
	
	final SkipMenuItemClickListener owner;
	
	AlarmPullForwardListener(final SkipMenuItemClickListener owner) {
		this.owner = owner;
	}

    @Override
    public boolean onMinuteSelected(PickerMode alarm, int minutes) {

        AppLog.log(">AlarmS #" + ActiveAlarm.nextAlarmIndex + " offset=" + minutes);
        // The minus sign is the only difference from the push-back handler: choosing 15 stores
        // "-15" for the alarm at ActiveAlarm.nextAlarmIndex.
        AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].saveString(AlarmSettingKey.tempOffset.ordinal(), String.valueOf(-minutes));

        AppContext.scheduler.schedule(-1);

        ((ActivityHome)owner.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
        if (minutes != 0) {
            AppContext.showToast(owner.clickListener.clockFragment.getActivity(), owner.clickListener.clockFragment.getActivity().getString(StringResources2.clock_pulled_forward), false, true);
        }
        return false;
    }

}
