/*
 * Callback for purchase events: one notice per purchased SKU and one after the whole inventory is
 * refreshed.
 */
package com.ixronix.alarmclocklib;

interface PurchaseCallback {
	void onPurchased(String sku);
	void onRefreshed();
}
