/*
 * Stores one on/off purchase flag per Product in shared preferences under the prefix
 * "PurchaseCache", and adds each product's lowercase name to the caller's SKU list.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

import java.util.ArrayList;

//////////// MainPurchaseCache ////////////

public class MainPurchaseCache extends SettingsStore{
	final PurchaseManager manager;
	MainPurchaseCache(PurchaseManager p, SharedPreferences aPrefs,
			SharedPreferences.Editor aPrefsEditor, ArrayList x){
		manager = p;
		prefs = aPrefs;
		prefsEditor = aPrefsEditor;
		prefix = "PurchaseCache";
		// Entries follow Product ordinal order, so isEnabled and PurchaseRefreshListener can index
		// them with Product.ordinal() or Product.values().
		pairCount = Product.values().length;
		pairs = new SettingEntry[pairCount];
		for(int i=0; i<pairCount;i++){
			pairs[i] = new SettingEntry(this, Product.values()[i].name(), AlarmPreferences.ON_OFF_NAMES, OnOffState.off.ordinal());
			// For example, allTonesLoud becomes the SKU "alltonesloud".
			x.add(Product.values()[i].name().toLowerCase());
		}
	}
}
