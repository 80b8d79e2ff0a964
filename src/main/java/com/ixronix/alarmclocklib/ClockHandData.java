/*
 * Holds one clock hand's time unit, fill and stroke colors, and the x and y coordinates of its
 * outline points.
 */
package com.ixronix.alarmclocklib;

public class ClockHandData {
 public ClockHandData(TimeUnit unit, int fillColor, int strokeColor, float[] xValues,float[] yValues) {
		super();
		this.unit = unit;
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
		this.xValues = xValues;
		this.yValues=yValues;
	}

/**
 * Only references are copied, so the x and y arrays are shared with source, and a change to one
 * hand's points shows in both.
 */
public ClockHandData(ClockHandData source){
	 
	 this.unit=source.unit;
	this.fillColor=source.fillColor;
	 this.strokeColor=source.strokeColor;
	 this.xValues=source.xValues;
	 this.yValues=source.yValues;
 }
 
 public TimeUnit unit;
 public int fillColor;
 public int strokeColor;
 public float[] xValues;
 public float[] yValues; 
}
