package com.ixronix.alarmclocklib;

import android.content.Context;

public interface ClockFace {

	   int[] getSoundIds(ResourceKind kind);
	   
	   String[] getLabels(ResourceKind kind);


	   String[] getNames(Context con);
	   
	   String[] getNamesFor(Context con, ResourceKind kind);
	   
	   int getSizeAt(int offset);

	   float[] getOffsets(ResourceKind kind);
	   
	   int getLabelRes(int offset);
	   
	   int getColorRes(int offset);
	   
	   ClockStyle[] getPreviews(Context con);
	   
	   AdEntry[] getIcons(Context con);

	   int getCount();
	   
	   int getDefaultCount();
	   
	   void applyStyle(Context con, AlarmSettings alarms, ToneSettings tone1, ToneSettings tone2,int index);

	}
