/*
 * Abstract view that fixes the contract for snooze dial views: drag and release callbacks carrying
 * a duration, hit testing, hand angles, time and alarm state, value setting and animations.
 * Concrete subclasses supply all drawing and behaviour, and callers can drive any of them through
 * this type.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ViewSnoozeBase extends View {

	public ViewSnoozeBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void onRelease(long duration);
	public abstract void onDragStart(long duration);
	public abstract void onDragMove(long duration);
	public abstract void onDragEnd(long duration);
	
	public abstract boolean hitTest(float x, float y);
	
	public abstract void setHandAngle(int hour, int minute, boolean forceDraw);
	
	public abstract void animateReturn(long duration);
	
	public abstract void setAlarmData(AlarmMode previous, AlarmMode newState, boolean flipToSilence, boolean showKnob, boolean use24HourFormat, long duration);
	
	public abstract float getCenterY();
	
	public abstract void setValue(int value, int snoozeMinute, boolean forceDraw);
	public abstract void startAnimation(long duration);
	
	public abstract void setTime(int hours, int minutes, int seconds,
			long duration, boolean enableSnooze, boolean flipToSilence);
	
	/**
	 * The x argument comes before y.
	 */
	public abstract float computeAngle(float x, float y, boolean forceReturnAngle);
	
}
