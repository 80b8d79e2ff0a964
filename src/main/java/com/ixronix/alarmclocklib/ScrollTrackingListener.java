/*
 * Copies the visible row range of the settings list into the activity on every scroll event.
 */
package com.ixronix.alarmclocklib;

import android.widget.AbsListView;

class ScrollTrackingListener implements AbsListView.OnScrollListener {
    final ActivitySettingsGeneral generalActivity;

    ScrollTrackingListener(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        generalActivity.firstVisiblePosition = firstVisibleItem;
        // The last index is inclusive: first 3 with 5 visible gives 7, and with no visible rows it
        // is first minus one.
        generalActivity.lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
    }
}
