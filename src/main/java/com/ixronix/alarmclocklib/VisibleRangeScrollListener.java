package com.ixronix.alarmclocklib;

import android.widget.AbsListView;

/**
 * Records the first and last visible list positions on the host activity.
 */
class VisibleRangeScrollListener implements AbsListView.OnScrollListener {
    final ActivitySettingsAlarm settings;

    VisibleRangeScrollListener(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void onScroll(final AbsListView view, final int firstVisible, final int visibleCount, final int totalCount) {
        // Stores the first and last visible positions on the host activity;
        // with 5 rows shown from position 3, the last is 7.
        settings.firstVisiblePosition = firstVisible;
        settings.lastVisiblePosition = firstVisible + visibleCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}
}
