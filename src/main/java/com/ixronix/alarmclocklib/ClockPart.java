package com.ixronix.alarmclocklib;

import android.graphics.Canvas;

public abstract class ClockPart {

	public abstract void setGeometry(float centerX, float centerY,
			float innerRadius, float outerRadius, float offset, float width,
			float top);
	public abstract void draw(Canvas canvas,float outerRadius, float innerRadius);
	public abstract boolean isDone();
	public abstract void reset();


}
