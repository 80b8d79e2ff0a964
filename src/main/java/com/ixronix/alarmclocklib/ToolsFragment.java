/*
 * Shows the tools list under a collapsing header. buildToolList turns the configured icons into a
 * list of icon indices, skipping purchasable features that are already enabled. onCreateView wires
 * the adapter and the header scroll listener and restores the scroll position. onResume rebuilds
 * the list and registers for refresh callbacks. onPause unregisters, detaches the adapter from the
 * activity and stops the tools time counter.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class ToolsFragment extends Fragment {

    static final String SCROLL_POSITION_KEY = "SCROLL_POSITION";
    static final String SCROLL_OFFSET_KEY = "SCROLL_INDEX";
    static final int NO_SCROLL_OFFSET = -1;

    ActionAdapter adapter;

    ListView listView;

    public static ArrayList buildToolList(Context ctx) {
        ArrayList arrList = new ArrayList();
        // The list always starts with -1, so each list position is one ahead of the icon index it
        // holds.
        arrList.add(Integer.valueOf(-1));
        for (int i = 0; i < AppContext.toolEntries.length;i++) {
            // Every index must exist in getIcons(ctx), which therefore needs at least as many
            // entries as AppContext.toolEntries.
            if (ResIds.appConfig.getIcons(ctx)[i].feature == Product.adFree) {
                // The ad-free tool is listed only when it is not yet enabled and
                // alarmDisabledCount is above 0.
                if (AppContext.alarmNotifier.isEnabled(Product.adFree, true) || (AppContext.stats.getCount(CounterKey.alarmDisabledCount) <= 0)) {
                    // not shown
                } else {
                    arrList.add(i);
                }	
            } else if (ResIds.appConfig.getIcons(ctx)[i].feature == Product.widget) {
                if (AppContext.alarmNotifier.isEnabled(Product.widget, true)) {
                    // not shown
                } else {
                    arrList.add(i);
                }
            } else if (ResIds.appConfig.getIcons(ctx)[i].feature == Product.everything) {
                if (AppContext.alarmNotifier.isEnabled(Product.everything, true)) {
                    // not shown
                } else {
                    arrList.add(i);
                }
            } else {
                // Icons with any other feature are always listed.
                arrList.add(i);
            }
        }
        return arrList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedinstanceState) {

        View v = inflater.inflate(ResIds.TOOLS_FRAGMENT, container, false);

        ImageView headerIcon = (ImageView) v.findViewById(ResIds.HEADER_IMAGE);
        View headerSpacer = v.findViewById(ResIds.HEADER_SPACER);

        listView = (ListView) v.findViewById(ResIds.TOOLS_LIST);

        // create an adapter object and link it to the list view
        adapter = new ActionAdapter(this, buildToolList(getActivity()));
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new HeaderScrollListener(this, headerIcon, headerSpacer));

        if (savedinstanceState != null) {
            // SCROLL_OFFSET_KEY holds the pixel offset of the first row.
            listView.setSelectionFromTop(savedinstanceState.getInt(SCROLL_POSITION_KEY), savedinstanceState.getInt(SCROLL_OFFSET_KEY));
        }

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The instanceof guard lets the fragment run in other activities, where the adapter
        // hand-off is skipped.
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).setToolsAdapter(null);
        }
        AppContext.stats.stopTimer(CounterKey.toolsFragmentTotalTime);
        AppContext.alarmNotifier.clearCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity resumes on the tools tab, the tab selection is applied again.
        if ((getActivity() instanceof ActivityHome) && (ActivityHome.selectedTab == ActivityHome.TAB_TOOLS)) {
            ((ActivityHome) getActivity()).onTabSelected(ActivityHome.TAB_TOOLS);
        }
        // adapter is null until onCreateView has run. The list is rebuilt because buildToolList
        // depends on enabled features and counters, which can change while the fragment is paused.
        if (adapter != null) {
            if (getActivity() instanceof ActivityHome) {
                ((ActivityHome) getActivity()).setToolsAdapter(adapter);
            }
            adapter.clear();
            adapter.addAll(buildToolList(getActivity()));
            adapter.notifyDataSetChanged();
        }
        // Registered here and removed in onPause(), so refreshes only arrive while resumed.
        AppContext.alarmNotifier.setCallback(new ToolsListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // adapter is set only in onCreateView, so a non-null adapter also means listView exists.
        if (adapter != null) {
            outState.putInt(SCROLL_POSITION_KEY, listView.getFirstVisiblePosition());
            View v = listView.getChildAt(0);
            // With no child rows, an offset of 0 is saved, which restores the first row flush with
            // the top.
            int offset = (v == null) ? 0 : v.getTop();
            outState.putInt(SCROLL_OFFSET_KEY, offset);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
