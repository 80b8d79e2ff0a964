/*
 * ViewPager subclass that can hold an action bar reference and otherwise behaves like its parent,
 * passing touch interception straight to ViewPager.
 */
package com.ixronix.alarmclocklib;

import android.app.ActionBar;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerMod extends ViewPager {

	static float[] tmpPoint = new float[2];
	static long lastEventTime = 0;
	
	ActionBar actionBar;
	
	public ViewPagerMod(Context context) {
		super(context);
	}
	
	public ViewPagerMod(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setActionBar(ActionBar actionBar) {
		this.actionBar = actionBar;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
}
