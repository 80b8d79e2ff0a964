/*
 * One named setting in a SettingsStore: either a list entry, stored as one of its options with a
 * default index, or a string entry with a default string. cached, cachedValue and cachedIndex hold
 * the last read or written value, so the store can skip SharedPreferences on later reads.
 */
package com.ixronix.alarmclocklib;

class SettingEntry {
	
	   public String name;
	   public String[] options;
	   public String defaultValue;
	   public int defaultIndex;
	   /**
	    * Chooses which fields apply; only the string constructor sets it to true.
	    */
	   public boolean stringType=false;
	   public boolean cached=false;
	   public String cachedValue;
	   public int cachedIndex;
	   public final SettingsStore owner;
	   
	   // for List type changer
	   SettingEntry (SettingsStore owner,String theName,String[] theOptions,int theDefaultIndex){
		   this.owner=owner;
		   name=theName;
		   options=theOptions;
		   defaultIndex=theDefaultIndex;
		   cached=false;
		   
	   }
	   
	   // for String pair
	   SettingEntry(SettingsStore owner,String name,String defaultValue){
		   this.owner=owner;
		  this.name=name;
		  this.defaultValue=defaultValue;
		  this.stringType=true;
		  cached=false;
	   }
}
