/*
 * Base for rows in a settings list, holding the shared row state and the animations that
 * subclasses use in createView. updateVisibility walks the whole array once, attaching each item
 * to the array and adapter and hiding rows that follow a toggle row whose stored state is off.
 * refreshChildVisibility later puts such rows into fading states and redraws the list. The fade
 * helpers then register pre-draw listeners that animate the row height and settle the state. The
 * slide helpers move two stacked views up or down by a dimension resource.
 */
package com.ixronix.alarmclocklib;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

class SettingsItem {
	
	ItemType itemType;
	Activity activity;
	/**
	 * Set by attach; refreshChildVisibility calls notifyDataSetChanged on it, so the item must be
	 * attached first.
	 */
	ArrayAdapter adapter = null;
	ItemVisibility visibility = ItemVisibility.view;
	/**
	 * The full item array this row belongs to, also set by attach.
	 */
	SettingsItem[] children = null;
	SettingsStore settingsStore;
	String title;
	int groupId;
	int settingKey;
	int maxValue;
	ItemPosition position;
	
	SettingsItem(Activity activity, SettingsStore settingsStore, String title, ItemType itemType, int groupId, int settingKey, int maxValue, ItemPosition position) {
		this.activity = activity;
		this.settingsStore = settingsStore;
		this.title = title;
		this.itemType = itemType;
		this.groupId = groupId;
		this.settingKey = settingKey;
		this.maxValue = maxValue;
		this.position = position;
	}
	
	/**
	 * Toggle rows keep their own visibility. Each other row takes the state of the nearest toggle
	 * row before it, and rows before any toggle stay shown. A toggle with no store counts as on.
	 * Example: toggle off, row A, toggle on, row B gives A hidden and B shown.
	 */
	static void updateVisibility(SettingsItem[] settingsItems, ArrayAdapter adapter) {
		
		boolean lastVisible = true;
		for (int i = 0; i < settingsItems.length; ++i) {
			settingsItems[i].attach(settingsItems, adapter);
			 
			// A toggle row decides whether the rows following it are shown.
			if (settingsItems[i] instanceof ToggleSettingRow) {
				lastVisible = (settingsItems[i].settingsStore == null) ? true : (OnOffState.values()[settingsItems[i].settingsStore.getIndex(settingsItems[i].settingKey)] == OnOffState.on);
			}
			else if (lastVisible) {
				settingsItems[i].visibility = ItemVisibility.view;
			}
			else {
				settingsItems[i].visibility = ItemVisibility.hidden;
			}
		}
	}
	
	void refreshChildVisibility() {
		if (children == null) return;
		for (int i = 0; i < children.length; ++i) {
			// Every non-toggle row in this group reacts, wherever it sits in the array, not only
			// the rows up to the next toggle.
			if (!(children[i] instanceof ToggleSettingRow) && children[i].groupId == groupId) {
				 // Needs a store: the stored index picks the on or off state.
				 if (OnOffState.values()[settingsStore.getIndex(settingKey)] == OnOffState.on) {
					 children[i].visibility = ItemVisibility.showing;
				 }
				 else children[i].visibility = ItemVisibility.hiding;
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	public void attach(SettingsItem[] children, ArrayAdapter adapter) {
		this.children = children;
		this.adapter = adapter;
	}
	
	public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		return convertView;
	}
	
	/**
	 * Fades the view out over 500 ms and collapses its height at the next draw, leaving the item
	 * hidden.
	 */
	public void fadeOut(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(500).start();
        view.getViewTreeObserver().addOnPreDrawListener(new CollapseOnPreDrawListener(this, view));
	}
	
	/**
	 * Mirror of fadeOut: fades the view in and expands it from zero height, leaving the item
	 * shown.
	 */
	public void fadeIn(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(500).start();
        view.getViewTreeObserver().addOnPreDrawListener(new ExpandOnPreDrawListener(this, view));
	}
		
	public void hideView(View view) {
		view.setVisibility(View.GONE);
	}
		
	public void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Puts front one slide distance below its place and moves it up while next moves up by the
	 * same distance, both over 300 ms. If fade is given, it fades out over 500 ms.
	 */
	public void slideOut(View front, View next, View fade) {
				
		front.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		
		int px = activity.getResources().getDimensionPixelSize(LayoutIds.settings_slide_distance);
		front.setTranslationY(px);
				
		front.animate().translationY(0).setDuration(300).start();
		next.animate().translationY(-px).setDuration(300).start();
				
		if (fade != null) fade.animate().alpha(0).setDuration(500).start();
	}
	
	/**
	 * Reverse of slideOut: front comes down from one distance above while prev moves down.
	 */
	public void slideIn(View front, View prev, View fade) {

		
		front.setVisibility(View.VISIBLE);
		prev.setVisibility(View.VISIBLE);
		
		int px = activity.getResources().getDimensionPixelSize(LayoutIds.settings_slide_distance);
		front.setTranslationY(-px);
				
		front.animate().translationY(0).setDuration(300).start();
		prev.animate().translationY(px).setDuration(300).start();
				
		if (fade != null) {
			// Grow the bar from the left edge to the width of the current setting.
			fade.animate().alpha(1).setDuration(500).start();
			// Example: index 2 with maxValue 5 gives 2 / 4 = 0.5, so the bar scales to 0.5.
			// maxValue must be at least 2 for the scale to be finite.
			float scaleX = (float) settingsStore.getIndex(settingKey) / (maxValue - 1);
			fade.setPivotX(0);
			fade.setScaleX(0);
			fade.animate().scaleX(0.9f * scaleX + 0.05f).setDuration(500).start();
		}
	}
}
