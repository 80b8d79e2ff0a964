package com.ixronix.alarmclocklib;

class AlarmPushBackListener implements MinuteSelectionListener {
	
	final SkipMenuItemClickListener owner;
	
	AlarmPushBackListener(final SkipMenuItemClickListener owner) {
		this.owner = owner;
	}

    @Override
    public boolean onMinuteSelected(PickerMode alarm, int minutes) {

        AppLog.log(">AlarmS #" + ActiveAlarm.nextAlarmIndex + " offset=" + minutes);
        // Choosing 15 stores "15"; the pull-forward handler stores "-15" under the same key.
        AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].saveString(AlarmSettingKey.tempOffset.ordinal(), String.valueOf(minutes));

        AppContext.scheduler.schedule(-1);

        ((ActivityHome)owner.clickListener.clockFragment.getActivity()).alarmsAdapterNotifyDataSetChanged();
        if (minutes != 0) {
            AppContext.showToast(owner.clickListener.clockFragment.getActivity(), owner.clickListener.clockFragment.getActivity().getString(StringResources2.clock_pushed_back), false, true);
        }
        return false;
    }

}
