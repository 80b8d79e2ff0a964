/*
 * Adapts a fixed array of settings rows to a list. Each position's view comes from that item's
 * createView, and the count is the array length.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.Arrays;

public class SettingsItemAdapter extends ArrayAdapter {
	 
  Activity activity;
  public SettingsItem[] items;
	
  public SettingsItemAdapter(Activity activity, SettingsItem[] items) {
    super(activity, LayoutIds.settings_row);
 
    this.activity = activity;
    this.items = items;
    // Attaches every item to this adapter and sets its first visibility before any row is drawn.
    SettingsItem.updateVisibility(items, this);
    
    // Fills the adapter with the indexes 0 to n - 1, though getView and getCount read the items
    // array directly.
    Integer[] contents = new Integer[items.length];
    for (int i = 0; i < items.length; ++i)
    {
    	contents[i] = i;
    }
    
    this.addAll(Arrays.asList(contents));
  }
  
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
        
	LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View view = items[position].createView(inflater, convertView, parent);
	return view;
  }
  
  @Override
  public int getCount() {
  	return items.length;
  }  
}
