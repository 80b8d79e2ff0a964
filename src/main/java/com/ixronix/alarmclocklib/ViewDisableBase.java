/*
 * Abstract view type with no behaviour beyond handing its constructor arguments to View.
 * Subclasses draw the label, hold the progress value and run the animations. Each animation call
 * takes a duration, and press and release also take a progress value.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base for the swipe-to-dismiss view. Callers drive its label, the swipe progress and the
 * in, out, press, release and spin animations through these methods.
 */
public abstract class ViewDisableBase extends View {

	public ViewDisableBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract boolean getIsIn();
	public abstract void setText(String text);
	public abstract void animateSpin(long duration);
	public abstract void animatePress(int progress, long duration);
	public abstract void animateRelease(int progress, long duration);
	public abstract void setProgress(int progress);
	public abstract void resetProgress();
	public abstract void animateIn(long duration);
	public abstract void animateOut(long duration);
}
