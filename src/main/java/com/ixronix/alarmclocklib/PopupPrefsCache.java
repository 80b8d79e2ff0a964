/*
 * Builds one counter entry per CounterKey under the prefix "Popup", each defaulting to "0". It
 * also writes every key name into the owner's valueCache.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

//////////// PopupPrefsCache ////////////
public class PopupPrefsCache extends SettingsStore{
	
	final PopupManager owner;

	PopupPrefsCache(PopupManager o, SharedPreferences aPrefs,
			SharedPreferences.Editor aPrefsEditor) {
		owner = o;
		prefs = aPrefs;
		prefsEditor = aPrefsEditor;
		prefix = "Popup";
		pairCount = CounterKey.values().length;
		pairs = new SettingEntry[pairCount];
		for(int i=0; i<CounterKey.values().length;i++) {
			// owner.valueCache must already hold at least as many slots as CounterKey has values,
			// because index i is written directly.
			owner.valueCache[i] = CounterKey.values()[i].name();
			pairs[i] = new SettingEntry(this, owner.valueCache[i], "0");
		}
	}
}
