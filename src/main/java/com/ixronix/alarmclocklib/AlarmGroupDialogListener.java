/*
 * Handles a pick in the group dialog: it moves the row's alarm into the chosen group, saves it,
 * closes the dialog, rebuilds the alarm list and scrolls so the moved row stays visible.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;
import android.widget.ListView;

class AlarmGroupDialogListener implements DialogInterface.OnClickListener {
    final GroupPickClickListener owner;

    AlarmGroupDialogListener(GroupPickClickListener owner) { this.owner=owner; }

    @Override
    public void onClick(DialogInterface dialog, int group) {
        // placeInGroup gives the alarm's new list position, and the scroll checks below use pos+1
        // as the row to keep in view.
        int pos=AppContext.placeInGroup(AppContext.store.alarmSettings[owner.row.alarmIndex], AlarmSettingKey.group.ordinal(), owner.row.alarmIndex, group);

        //save alarm settings
        AppContext.store.alarmSettings[owner.row.alarmIndex].saveIndex(AlarmSettingKey.group.ordinal(), group);

        dialog.cancel();

        owner.owner.clear();
        owner.owner.addAll(AlarmListFragment.getAlarmTimes());
        owner.owner.notifyDataSetChanged();

        //make sure new position is within visible area
        if((pos+1)<((AlarmListFragment)owner.owner.host).getListView().getFirstVisiblePosition()) {
            ((AlarmListFragment)owner.owner.host).getListView().setSelectionFromTop(pos + 1, 0);
        }
        // If that row is below the last visible one, the list scrolls so row pos+1 sits at the
        // top.
        if((pos+1)>((AlarmListFragment)owner.owner.host).getListView().getLastVisiblePosition()) {
            ListView listView=((AlarmListFragment)owner.owner.host).getListView();
            pos++;
            listView.setSelectionFromTop(pos, 0);
        }
    }
}
