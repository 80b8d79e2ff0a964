/*
 * Holds one config entry in public, mutable fields set by its constructor. On the ringing screen,
 * loadAd picks among entries whose adText is not null, shows title and adText, and resolves
 * adBackColor as a colour resource.
 */
package com.ixronix.alarmclocklib;

/**
 * One tools-list entry from the app config. description is a format string that takes the
 * price; kind is a Product name or PurchaseManager.tonesCacheName. Entries with adText also serve
 * as house ads on the alarm screen.
 */
public class AdEntry {
	public AdEntry(String title, String summary, String kind, String description, Class activity,
			Product feature, float adWeight, String adText, int adBackColor) {
		this.title = title;
		this.summary = summary;
		this.kind = kind;
		this.description = description;
		this.activity = activity;
		this.feature = feature;
		this.adText = adText;
		this.adBackColor = adBackColor;
	}

	public String title;
	public String summary;
	public String kind;
	public String description;
	public Class activity;
	public Product feature;
	public String adText;
	public int adBackColor;
}
