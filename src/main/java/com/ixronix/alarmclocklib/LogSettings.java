/*
 * Persistent ring of log lines: fifty string slots named 0 to 49 plus a LAST_LINE index, all under
 * the prefix Log. The constructor reads LAST_LINE and replays every non-empty stored line to
 * AppLog tagged LAST, starting after lastLine and wrapping so slot lastLine comes last.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class LogSettings extends SettingsStore {

	final static int LINE_COUNT=50;
	final static int HISTORY_SIZE=50;
	final static String lastLineKey="LAST_LINE";
	LogSettings(SharedPreferences prefs,SharedPreferences.Editor prefsEditor){
		
		this.prefs=prefs;
		this.prefsEditor=prefsEditor;
		this.prefix="Log";
		this.pairCount=HISTORY_SIZE+1;
		pairs=new SettingEntry[this.pairCount];
		for (int i=0;i<HISTORY_SIZE;i++){
	        pairs[i]=new SettingEntry(this,String.valueOf(i),""); 
		}
		pairs[HISTORY_SIZE]=new SettingEntry(this,lastLineKey,String.valueOf(-1)); 
		// Defaults to -1 when nothing is stored, so the first loop reads 0 to 49 and the second
		// reads none; with 3 it reads 4 to 49, then 0 to 3.
		int lastLine=getInt(HISTORY_SIZE);
		for (int i=lastLine+1;i<HISTORY_SIZE;i++){
	        readString(i); 
		}
		for (int i=0;i<=lastLine;i++){
	        readString(i); 
		}
		
		
		
	}
	

	private void readString(int pairIndex){
		String readStringVal=getValue(pairIndex);
	    // Empty slots, the default, are skipped.
	    if (!readStringVal.equals("")){
	    	AppLog.writeLog("LAST:"+readStringVal,false);
	    }

	}
}
