package com.ixronix.alarmclocklib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

// Class to show the alarm list screen
public class AlarmListFragment extends Fragment
{
    /**
     * Saved by onSaveInstanceState and read back in onCreateView: the first visible row, and that
     * row's top offset in pixels.
     */
    final static String ScrollPositionKey = "SCROLL_POSITION";
    final static String ScrollOffsetKey = "SCROLL_INDEX";
    final static int NO_SELECTION = -1;

    // Set from outside to scroll the list to the given position on resume
    public static int pendingScrollIndex = -1;
    /**
     * Values of TIME_OFFSET or more have it subtracted before matching alarm order entries; for
     * example, 1005 matches 5.
     */
    public static int pendingAlarmTime = -1;
    ListView listView;
    LinearLayout emptyView;
    AlarmListAdapter adapter;

    // Offset that may be added to pendingAlarmTime
    public static final int TIME_OFFSET = 1000;

    // Get list of alarm times (including a -1 pacer value as the first number)
    public static ArrayList getAlarmTimes()
    {
	// Entry 0 holds the count and entries 1..count hold the values, each parsed with
	// Integer.valueOf. For example, entries "2","7","3" give [-1, 7, 3], so a list position is one
	// more than the order index.
	int alarmCount = Integer.valueOf(AppContext.store.mapSettings.getValue(0));
	Integer[] times = new Integer[alarmCount + 1];
	times[0] = -1;

	for (int i=0; i<times.length - 1; i++)
	    times[i + 1] = Integer.valueOf(AppContext.store.mapSettings.getValue(i + 1));

	ArrayList times2 = new ArrayList();
	times2.addAll(Arrays.asList(times));

	return times2;
    }

    public ListView getListView()
    {
	return listView;
    }

    public void updateAdapter()
    {
	// Does nothing until onCreateView has set listView.
	if (listView != null)
	{
	    adapter = new AlarmListAdapter(this, getAlarmTimes());
	    listView.setAdapter(adapter);
	}
    }

    // Called when we create the main alarms tab
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(LayoutIds.alarmListLayout, container, false);

	ImageView headerPlaceholder = (ImageView)v.findViewById(LayoutIds.alarmListHeader);
	View footerPlaceholder = v.findViewById(LayoutIds.alarmListSpacer);

	FrameLayout alarmsFab = (FrameLayout)v.findViewById(LayoutIds.alarmListFab);

	emptyView = (LinearLayout)v.findViewById(LayoutIds.alarmListEmpty);
	ImageView addImage = (ImageView)v.findViewById(LayoutIds.alarmListAddButton);

	addImage.setOnClickListener(new AddAlarmClickListener(this));

	listView = (ListView)v.findViewById(LayoutIds.alarmList);

	updateAdapter(); // Make a new adapter object

	listView.setOnScrollListener(new AlarmListScrollListener(this, headerPlaceholder, footerPlaceholder));

	// Restores the row and pixel offset saved by onSaveInstanceState.
	if (savedInstanceState != null)
	{
	    int scrollPosition = savedInstanceState.getInt(ScrollPositionKey);
	    int scrollOffset = savedInstanceState.getInt(ScrollOffsetKey);

	    listView.setSelectionFromTop(scrollPosition, scrollOffset);
	}

	return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause()
    {
	super.onPause();

	// Pending values are cleared on every onPause, so each one affects at most one onResume.
	pendingScrollIndex = -1;
	pendingAlarmTime = -1;
	AlarmListAdapter.selectedGroup = -1;

	AppContext.stats.stopTimer(CounterKey.alarmsFragmentTotalTime);
	// The activity drops its adapter reference while this fragment is paused; onResume hands it back.
	if (getActivity() instanceof ActivityHome)
	    ((ActivityHome)getActivity()).setAlarmsAdapter(null);

	if (adapter != null && adapter.cancelExpansion())
	    adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume()
    {
	super.onResume();

	if (getActivity() instanceof ActivityHome && ActivityHome.selectedTab == ActivityHome.TAB_ALARMS)
	    ((ActivityHome)getActivity()).onTabSelected(ActivityHome.TAB_ALARMS);

	if (adapter != null)
	{
	    // This call will tell the activity where to find the adapter so it
	    //  can be refreshed (to show alarm changes etc) without recreating the
	    //  fragment
	    if (getActivity() instanceof ActivityHome)
		((ActivityHome)getActivity()).setAlarmsAdapter(adapter);

	    // Reloads the times from the store, so changes made elsewhere appear.
	    adapter.clear();
	    adapter.addAll(getAlarmTimes());
	    adapter.notifyDataSetChanged();

	    if (pendingScrollIndex != NO_SELECTION)
	    {
		// The +1 skips the -1 pacer row.
		if (listView != null)
		    listView.setSelectionFromTop(pendingScrollIndex + 1, 0);
	    }
	    else if (pendingAlarmTime != NO_SELECTION)
	    {
		// Scroll to the selected alarm, if it's invisible
		//  (either below or above the visible area)
		int iter = 0;
		// If no entry matches, iter stays 0 and the first alarm row is used. With duplicates, the
		// last match wins. The list scrolls only when that row is outside the visible range.
		int alarmCount = Integer.valueOf(AppContext.store.mapSettings.getValue(0));

		for (int i=0; i<alarmCount; i++)
		    if (Integer.valueOf(AppContext.store.mapSettings.getValue(i + 1)) == (pendingAlarmTime >= TIME_OFFSET ? pendingAlarmTime - TIME_OFFSET : pendingAlarmTime))
			iter = i;

		if (iter + 1 < listView.getFirstVisiblePosition())
		    listView.setSelectionFromTop(iter + 1, 0);
		if (iter + 1 > listView.getLastVisiblePosition())
		    listView.setSelectionFromTop(iter + 1, 0);
	    }

	    // A count below 2 means only the pacer row is present.
	    if (adapter.getCount() < 2)
		emptyView.setVisibility(View.VISIBLE);
	    else
		emptyView.setVisibility(View.GONE);
	}
    }

    @Override
    public void onSaveInstanceState(Bundle state)
    {
	if (adapter != null)
	{
	    state.putInt(ScrollPositionKey, listView.getFirstVisiblePosition());
	    // With no child rows, the saved offset is 0.
	    View v = listView.getChildAt(0);
	    int y = v == null ? 0 : v.getTop();
	    state.putInt(ScrollOffsetKey, y);
	}

	super.onSaveInstanceState(state);
    }

    @Override
    public void onDestroyView()
    {
	super.onDestroyView();
    }
}
