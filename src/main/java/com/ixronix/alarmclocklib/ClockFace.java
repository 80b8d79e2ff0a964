/*
 * Describes what a clock face supplies: sounds, labels and volume scales for each ResourceKind,
 * localized group and resource names, clock styles, icons, an error tone, and a set of indexed
 * templates. getTemplateCount gives the template count, and the template getters take an index.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;

public interface ClockFace {

	   int[] getSoundIds(ResourceKind kind);
	   
	   String[] getLabels(ResourceKind kind);


	   String[] getGroupNames(Context context);
	   
	   String[] getNamesFor(Context context, ResourceKind kind);
	   
	   int getTemplateIcon(int index);

	   float[] getVolumeScales(ResourceKind kind);
	   
	   int getTemplateTitle(int index);
	   
	   int getTemplateDescription(int index);
	   
	   ClockStyle[] getClockStyles(Context context);
	   
	   AdEntry[] getIcons(Context context);

	   int getTemplateCount();
	   
	   int getErrorTone();
	   
	   /**
	    * Takes a template index together with the AlarmSettings and the two ToneSettings it is
	    * applied to.
	    */
	   void applyTemplate(Context context, AlarmSettings settings, ToneSettings alarmTone, ToneSettings ambientTone, int index);

	}
