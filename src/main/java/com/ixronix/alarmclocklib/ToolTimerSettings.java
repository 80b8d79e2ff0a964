/*
 * Timer settings store with 15 entries under the ToolTimer prefix. Slots 0 to 11 hold four
 * hour-minute-second presets, followed by the current unit, a push-to-stack switch and the last
 * stack number pulled.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class ToolTimerSettings extends SettingsStore{
	static final int HMS_PAIR_COUNT = 12;
	static final int CURR_HMS_INDEX = 12;
	/**
	 * Slots chain from CURR_HMS_INDEX as 12, 13 and 14, matching the array length of 15.
	 */
	static final int PUSH_TO_STACK_SLOT=CURR_HMS_INDEX+1;
	static final int LAST_STACK_NUM_SLOT=PUSH_TO_STACK_SLOT+1;
	final ActivityTimer activityTimer;
	static final String CURR_HMS_KEY="currHms";
	static final String PUSH_TO_STACK_KEY="enablePushToStack";
	static final String LAST_STACK_NUM_KEY="lastStackNumPulled";
	ToolTimerSettings(ActivityTimer newActivityTimer,SharedPreferences newPrefs, SharedPreferences.Editor newPrefsEditor){
		activityTimer=newActivityTimer;
		prefs=newPrefs;
		prefsEditor=newPrefsEditor;
		prefix="ToolTimer";
		pairs=new SettingEntry[15];
		pairCount=pairs.length;
		// Preset n fills slots 3n to 3n+2, with minutes set to (n+1)*5. For n=2 that is HOUR2,
		// MINUTE2 at 15 and SECOND2 in slots 6 to 8.
		for (int cntr=0;cntr<4;cntr++){
			pairs[cntr*3+0]=new SettingEntry(this,"HOUR"+cntr,String.valueOf(0));
			pairs[cntr*3+1]=new SettingEntry(this,"MINUTE"+cntr,String.valueOf((cntr+1)*5));
			pairs[cntr*3+2]=new SettingEntry(this,"SECOND"+cntr,String.valueOf(0));
		}
		pairs[CURR_HMS_INDEX]=new SettingEntry(this,CURR_HMS_KEY,new String[]{"HOUR","MINUTE","SECOND"},HmsPart.minute.ordinal());
		pairs[PUSH_TO_STACK_SLOT]=new SettingEntry(this,PUSH_TO_STACK_KEY,AlarmPreferences.ON_OFF_NAMES,OnOffState.on.ordinal());
		pairs[LAST_STACK_NUM_SLOT]=new SettingEntry(this,LAST_STACK_NUM_KEY,String.valueOf(0));
	}
}
