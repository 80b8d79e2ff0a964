/*
 * Moves the alarm list's header image and spacer in step with the list as it scrolls. Each scroll
 * event first clears the static pending-alarm and selected-group values shared with
 * AlarmListFragment and AlarmListAdapter, then sets new layout params on both views from the first
 * row's top offset.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

class AlarmListScrollListener implements AbsListView.OnScrollListener
{
    final AlarmListFragment fragment;
    final ImageView headerView;
    final View spacerView;

    AlarmListScrollListener(AlarmListFragment fragment, ImageView headerView, View spacerView)
    {
	this.fragment = fragment;
	this.headerView = headerView;
	this.spacerView = spacerView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
	// Any scroll clears the pending alarm and selected group, so onResume won't scroll back to them.
	AlarmListAdapter.touchCancelled = true;
	AlarmListFragment.pendingAlarmTime = AlarmListFragment.NO_SELECTION;
	AlarmListAdapter.selectedGroup = AlarmListFragment.NO_SELECTION;

	// Move header and spacer margins along with the top of the first list item

	int headerHeight = fragment.getActivity().getResources().getDimensionPixelSize(LayoutIds.alarmListHeaderHeight);
	int marginHeader = -headerHeight;
	int marginFooter = 0;

	int firstPosition = view.getFirstVisiblePosition();
	View firstChild = view.getChildAt(0);
	// Only row 0's offset counts; when a later row is first, the defaults above stay: header
	// margin -headerHeight, spacer margin 0.
	int top = (firstPosition == 0) ? (firstChild == null ? 0 : firstChild.getTop()) : 0;

	if (firstPosition == 0)
	{
	    // Example with headerHeight 200: top -50 gives header -50 and spacer 150; top -300 is
	    // clamped to -200 and 0.
	    marginHeader = top;
	    marginFooter += headerHeight + top;
	    if (marginHeader < -headerHeight)
		marginHeader = -headerHeight;
	    if (marginFooter < 0)
		marginFooter = 0;
	}

	FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headerHeight);
	// Only half the margin is applied, so the header moves at half the list's speed: a margin of
	// -50 lifts it 25 pixels.
	headerParams.setMargins(0, marginHeader / 2, 0, 0);
	headerView.setLayoutParams(headerParams);

	FrameLayout.LayoutParams spacerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	spacerParams.setMargins(0, marginFooter, 0, 0);
	spacerView.setLayoutParams(spacerParams);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
