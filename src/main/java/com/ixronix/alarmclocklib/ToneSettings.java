/*
 * Settings store for one tone, with one entry per ToneKey, using prefs and an editor passed in
 * alongside its AlarmPreferences owner. Volume, audio type and fade are list entries that take
 * their options from name arrays on the owner; the other keys are string entries.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class ToneSettings extends SettingsStore {

	final AlarmPreferences owner;

	ToneSettings(AlarmPreferences owner, SharedPreferences prefs, SharedPreferences.Editor prefsEditor, int toneIndex){
		
		this.owner=owner;
		this.prefs=prefs;
		this.prefsEditor=prefsEditor;
		
		// Each tone store gets its own key prefix, so two tones never share stored values. With
		// toneIndex 1, the volume key is "Tone Settings 1.volume".
		this.prefix="Tone Settings "+Integer.toString(toneIndex);
		// pairs is indexed by ToneKey ordinal, so each entry below sits at its key's position and
		// getValue(ToneKey.volume.ordinal()) reads the volume.
		this.pairCount=ToneKey.values().length;
		pairs=new SettingEntry[pairCount];
		// The default index is VolumeLevel.full's ordinal, 8, so VOLUME_LEVEL_NAMES needs at least
		// nine names for an unset volume to resolve.
		pairs[ToneKey.volume.ordinal()]=new SettingEntry(this,ToneKey.volume.name(),owner.VOLUME_LEVEL_NAMES,VolumeLevel.full.ordinal());                              
		pairs[ToneKey.file.ordinal()]=new SettingEntry(this,ToneKey.file.name(),"");	
		pairs[ToneKey.audioName.ordinal()]=new SettingEntry(this,ToneKey.audioName.name(),"<XXX PUT SOMETHING HERE FROM AUDIOPICKER>");	
	   	pairs[ToneKey.audioType.ordinal()]=new SettingEntry(this,ToneKey.audioType.name(),owner.RESOURCE_KIND_NAMES,ResourceKind.alarm.ordinal());	
	   	pairs[ToneKey.audioCatagory.ordinal()]=new SettingEntry(this,ToneKey.audioCatagory.name(),"XXX PUT SOMETHING HERE FROM AUDIOPICKER");	
        // Numeric fields are string entries defaulting to "0"; they are read with getInt and
        // written with setNumber or saveNumber.
        pairs[ToneKey.nextIndex.ordinal()]=new SettingEntry(this,ToneKey.nextIndex.name(),"0");
        pairs[ToneKey.nextSeek.ordinal()]=new SettingEntry(this,ToneKey.nextSeek.name(),"0");
        // fade draws its options from the SnoozeInterval names, with instant as the default.
        pairs[ToneKey.fade.ordinal()]=new SettingEntry(this,ToneKey.fade.name(),owner.SNOOZE_INTERVAL_NAMES,SnoozeInterval.instant.ordinal());


	}
	
}
