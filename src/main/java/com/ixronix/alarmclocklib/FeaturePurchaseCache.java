/*
 * Stores per-item on/off purchase flags for one ResourceKind in shared preferences under the
 * prefix "PurchaseCache.<kind>". It also adds each item's lowercase label to the caller's SKU
 * list.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

import java.util.ArrayList;

public class FeaturePurchaseCache extends SettingsStore{
	ResourceKind feature;
	
	final PurchaseManager manager;

	FeaturePurchaseCache(PurchaseManager p, SharedPreferences aPrefs,
			SharedPreferences.Editor aPrefsEditor, ResourceKind k, ArrayList x){
		manager = p;
		prefs = aPrefs;
		prefsEditor = aPrefsEditor;
		prefix = "PurchaseCache." + k.name();
		feature = k;
		// There is one entry per label of this kind, in label order. indexOfItem relies on that
		// order when it matches names.
		pairCount = ResIds.appConfig.getLabels(k).length;
		pairs = new SettingEntry[pairCount];
		for(int i=0; i<pairCount;i++){
			pairs[i] = new SettingEntry(this, ResIds.appConfig.getLabels(k)[i], AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
			// Labels are added in lowercase to the shared list that later becomes the billing SKU
			// list.
			x.add(ResIds.appConfig.getLabels(k)[i].toLowerCase());
		}
	}
}
