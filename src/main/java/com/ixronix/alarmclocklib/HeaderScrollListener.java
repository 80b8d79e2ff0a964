/*
 * Links a collapsing header to the scroll position of the tools list. On every scroll callback it
 * sets the header icon's top margin to half the first row's top offset, clamped at minus half the
 * header height. It sets the spacer's top margin to the header height plus that offset, clamped at
 * zero.
 */
package com.ixronix.alarmclocklib;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

class HeaderScrollListener implements AbsListView.OnScrollListener {
	
	final ToolsFragment fragment;
	final ImageView headerIcon;
	final View headerSpacer;
	
	HeaderScrollListener(final ToolsFragment fragment, final ImageView headerIcon, final View headerSpacer) {
		this.fragment = fragment;
		this.headerIcon = headerIcon;
		this.headerSpacer = headerSpacer;
	}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Any scroll, including the callback that comes while scrolling, marks pending row touches
        // as cancelled in ActionAdapter.
        ActionAdapter.touchCancelled = true;

        int height = fragment.getActivity().getResources().getDimensionPixelSize(ResIds.HEADER_HEIGHT);
        int currIconSize = 0;
        int currListSize = 0;

        // Example with a header height of 200: a first-row top of -60 gives an icon margin of -30
        // and a spacer margin of 140. A top of -250 clamps to -200, giving -100 and 0.
        if (listView.getFirstVisiblePosition() == 0) {
            View firstChild = listView.getChildAt(0);

            int topY = 0;
            // Before the list has laid out any children, the header is drawn fully expanded.
            if (firstChild == null) {
                topY = 0;
            } else {
                topY = firstChild.getTop();
            }

            int listTopY = height + topY;

            currIconSize = topY;

            if (currIconSize < -height) {
                currIconSize = -height;
            }

            currListSize = listTopY;

            if (currListSize < 0) {
                currListSize = 0;
            }
        } else {
            // Once row 0 has scrolled out of view, the header is held fully collapsed whatever the
            // offset.
            currIconSize = -height;
            currListSize = 0;
        }

        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        iconLayoutParams.setMargins(0, currIconSize/2, 0, 0);
        headerIcon.setLayoutParams(iconLayoutParams);

        FrameLayout.LayoutParams listLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        listLayoutParams.setMargins(0, currListSize, 0, 0);
        headerSpacer.setLayoutParams(listLayoutParams);
    }

}
