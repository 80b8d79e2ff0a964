/*
 * Builds the list row for a setting that opens a picker when tapped. createView inflates a top,
 * middle or bottom layout by the row's position and applies the fade state held in visibility. It
 * then scales a background bar by the stored value against count and fills in the title and
 * summary text. A tap on the clickable area goes through ActionItemClickListener to the listener
 * given at construction.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ActionSettingsItem extends SettingsItem {

	/**
	 * Receives the pick request on a tap; when null, taps do nothing.
	 */
	ItemPickListener listener;
	String summary;
	/**
	 * Divisor for the background bar; zero or less hides the bar.
	 */
	int count;

	ActionSettingsItem(
			ItemPickListener listener,
			Activity activity,
			SettingsStore settingsStore,
			String title,
			int groupId,
			int settingKey,
			String summary,
			int maxValue,
			ItemPosition position
			) {
		// Passes 0 as the base maxValue; this row keeps its own limit in count instead.
		super(activity, settingsStore, title, ItemType.action, groupId, settingKey, 0, position);
		this.listener = listener;
		this.summary = summary;
		count = maxValue;
				
		// No level bar in right-to-left layouts.
		if (AppContext.isRightToLeft()) count = 0;
	}
	
	@Override
	public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		switch (position) {
		case bottom:
			convertView = inflater.inflate(LayoutIds.settings_action_bottom, parent, false);
			break;
		case middle:
			convertView = inflater.inflate(LayoutIds.settings_action_middle, parent, false);
			break;
		case top:
			convertView = inflater.inflate(LayoutIds.settings_action_top, parent, false);
			break;
		}
		// The extra area is always removed from the layout for action rows.
		hideView((LinearLayout) convertView.findViewById(LayoutIds.settings_action_extra));
		
		switch (visibility) {
		case hiding:
			fadeOut((FrameLayout)convertView.findViewById(LayoutIds.settings_action_frame));
			break;
		case showing:
			fadeIn((FrameLayout)convertView.findViewById(LayoutIds.settings_action_frame));
			break;
		case hidden:
			hideView((FrameLayout)convertView.findViewById(LayoutIds.settings_action_frame));
			break;
		}
		 				    			    
		ImageView backgroundImage = (ImageView) convertView.findViewById(LayoutIds.settings_action_background);
		if (count > 0 && settingsStore != null) {
		    // Example: a stored value of 3 with count 6 gives 0.5, so the bar is 0.9 × 0.5 + 0.05
		    // = 0.5 of full width, pivoted at the left edge. For values from 0 to count the scale
		    // stays between 0.05 and 0.95.
		    float scaleX = (float)settingsStore.getInt(settingKey) / count;
		    backgroundImage.setPivotX(0);
		    backgroundImage.setScaleX(0.9f * scaleX + 0.05f);
		}
		else {
		    backgroundImage.setVisibility(View.GONE);
		}
        		    	
        TextView titleView = (TextView) convertView.findViewById(LayoutIds.settings_action_title);
        titleView.setText(title);
		// With no store, the summary shows only the fixed suffix text.
		String txt = (settingsStore == null) ? "" : settingsStore.getValue(settingKey);
		TextView summaryView = (TextView) convertView.findViewById(LayoutIds.settings_action_summary);
		summaryView.setText(txt + summary);		
		LinearLayout interactiveView = (LinearLayout) convertView.findViewById(LayoutIds.settings_action_clickable);
		interactiveView.setOnClickListener(new ActionItemClickListener(this));
		
		return convertView;
	}
}
