/*
 * Starts inserting a new alarm after the position held in the pressed view's Integer tag: it sets
 * the adapter to shrink its buttons and redraws.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class InsertButtonClickListener implements View.OnClickListener {
    final AlarmListAdapter owner;

    InsertButtonClickListener(AlarmListAdapter owner) { this.owner=owner; }

    @Override
    public void onClick(View v) {
        owner.animState=AnimationState.shrinkButtons;
        owner.newAlarmPosition=(int)v.getTag();
        AppLog.log(">insert button pressed after alarm "+(int)v.getTag());
        owner.notifyDataSetChanged();
    }
}
