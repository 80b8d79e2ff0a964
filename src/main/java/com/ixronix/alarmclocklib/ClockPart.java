/*
 * Abstract drawable piece of the clock. setGeometry takes the view size, center and three radii,
 * draw paints it at a scale and alpha, and isDone and reset report and restart its state.
 */
package com.ixronix.alarmclocklib;

import android.graphics.Canvas;

public abstract class ClockPart {

	public abstract void setGeometry(float width, float height,
			float centerX, float centerY, float outerRadius, float innerRadius,
			float hubRadius);
	public abstract void draw(Canvas canvas,float scale, float alpha);
	public abstract boolean isDone();
	public abstract void reset();


}
