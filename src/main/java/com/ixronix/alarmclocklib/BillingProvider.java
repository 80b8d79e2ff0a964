/*
 * Defines the billing contract used by PurchaseManager. Subclasses report prices and ownership per
 * SKU, start purchases, pass activity results through and release resources. The constructor
 * stores the context, the list of SKUs to query and the refresh callback for subclasses to use.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public abstract class BillingProvider {
	
	public abstract String getPrice(String sku);
	public abstract void purchase(String sku, Activity activity, PurchaseCallback listener);
	
	public abstract boolean isReady();
	public abstract boolean isOwned(String sku);
	public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);
	public abstract void dispose();
	
	/**
	 * The list is stored as given rather than copied, so SKUs the caller adds later are also seen.
	 */
	public BillingProvider(Context context, ArrayList skuList, PurchaseCallback loadFinishedListener) {
		this.context = context;
		knownSkus = skuList;
		callback = loadFinishedListener;
		
	} 
	
	Context context;
	PurchaseCallback callback;
	ArrayList knownSkus;
}
