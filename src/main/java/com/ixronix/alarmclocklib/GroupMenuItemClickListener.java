package com.ixronix.alarmclocklib;

import android.view.MenuItem;
import android.widget.PopupMenu;

class GroupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final GroupMenuClickListener owner;

    GroupMenuItemClickListener(GroupMenuClickListener owner) { this.owner=owner; }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean retVal = false;
        // On and off only set groupTurnedOn here; the loop below applies it as the state for every
        // alarm in the group.
        if (item.getItemId() == IdResources.action_group_on) {
            AppLog.log(">group " + owner.group + " on");
            AlarmListAdapter.groupTurnedOn = true;
        } else {
            if (item.getItemId() == IdResources.action_group_off) {
                AppLog.log(">group " + owner.group + " off");
                AlarmListAdapter.groupTurnedOn = false;
            } else {
                // Rename dismisses any open name picker first so only one is shown, and returns
                // without touching alarm states.
                if (item.getItemId() == IdResources.action_group_rename) {
                    if (ActivityHome.namePicker != null) {
                        AppContext.dismissSafely(ActivityHome.namePicker);
                    }

                    ActivityHome.namePicker = new NamePickerDialog(owner.owner.host.getActivity(), owner.groupName, NamePickerKind.groups, new GroupRenameCallback(this));
                    ActivityHome.namePicker.show();
                    return true;
                }

                // Any other item is not handled here.
                return false;
            }
        }

        AppContext.stats.incrementCounter(CounterKey.groupOnOffClickedCount);
        // Value 0 holds the alarm count and values 1 to count hold indices into pairs, e.g. count
        // 2 reads values 1 and 2.
        int numAlarms = Integer.valueOf(AppContext.store.mapSettings.getValue(0));
        int ptr;

        for (int j = 0; j < numAlarms; j++) {
            ptr = Integer.valueOf(AppContext.store.mapSettings.getValue(j + 1));
            // Only the alarms of this group are switched.
            if (AppContext.store.alarmSettings[ptr].getIndex(AlarmSettingKey.group.ordinal()) == owner.group) {
                if (AlarmListAdapter.groupTurnedOn) {
                    AppContext.store.alarmSettings[ptr].setIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.on.ordinal());
                } else {
                    AppContext.store.alarmSettings[ptr].setIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.off.ordinal());
                }
            }
        }

        //apply values written to shared preferences
        AppContext.store.generalSettings.commit();

        AlarmListAdapter.selectedGroup = owner.group;
        retVal = true;

        owner.owner.notifyDataSetChanged();
        // Reschedule only after the new states are committed.
        AppContext.scheduler.schedule(-1);
        return (retVal);
    }
}
