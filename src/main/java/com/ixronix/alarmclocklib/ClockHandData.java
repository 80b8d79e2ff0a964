package com.ixronix.alarmclocklib;

public class ClockHandData {
 public ClockHandData(TimeUnit unit, int position, int size, float[] xValues,float[] yValues) {
		super();
		this.unit = unit;
		this.position = position;
		this.size = size;
		this.xValues = xValues;
		this.yValues=yValues;
	}

/**
 * The copy shares the xValues and yValues arrays with source, so element edits show in both.
 */
public ClockHandData(ClockHandData source){
	 
	 this.unit=source.unit;
	this.position=source.position;
	 this.size=source.size;
	 this.xValues=source.xValues;
	 this.yValues=source.yValues;
 }
 
 public TimeUnit unit;
 public int position;
 public int size;
 public float[] xValues;
 public float[] yValues; 
}
