/*
 * When run, tells the alarm list adapter its data changed so its rows redraw.
 */
package com.ixronix.alarmclocklib;

class NotifyAdapterRunnable implements Runnable {
    final AlarmListAdapter owner;

    NotifyAdapterRunnable(AlarmListAdapter owner) { this.owner=owner; }

    @Override
    public void run() {
        owner.notifyDataSetChanged();
    }
}
