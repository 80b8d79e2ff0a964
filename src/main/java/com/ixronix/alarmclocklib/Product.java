/*
 * Lists the purchasable products. Their ordinals index MainPurchaseCache, and their names become
 * lowercase SKUs.
 */
package com.ixronix.alarmclocklib;

public enum Product {
	everything,
	allTonesLoud,
	allTonesWakeHappy,
	allTonesNature,
	timer,
	adFree,
	widget
	};
