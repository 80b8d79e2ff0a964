/*
 * Implements BillingProvider on top of the com.b.a.a.a helper classes. The constructor starts
 * setup. BillingSetupListener then requests the inventory, and InventoryListener stores it, sets
 * ready and calls the refresh callback. Price lookups, purchases and activity results depend on
 * ready, which stays false until the inventory has loaded or after dispose.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class GooglePlayBilling extends BillingProvider{
	
	/**
	 * This is set only by InventoryListener after a successful load, and is cleared by dispose.
	 */
	boolean ready = false;

	public boolean isReady() {
		return ready;
	}
	
	// request code for the purchase flow
	int requestCode = 2384;
	
	com.b.a.a.a.d iabHelper;

	public GooglePlayBilling(Context aContext,
			ArrayList skus, PurchaseCallback loadFinishedListener) {
		super(aContext, skus, loadFinishedListener);
		
		// The key is the two configured parts concatenated, in that order.
		String base64EncodedPublicKey1 = LayoutIds.licenseKeyPart1 + LayoutIds.licenseKeyPart2;
        AppLog.log("starting Google Play in app billing...");

        iabHelper = new com.b.a.a.a.d(context, base64EncodedPublicKey1);

        // Setup runs asynchronously, so ready stays false until the listener chain completes.
        iabHelper.a(new BillingSetupListener(this));

	}
	
	public String getPrice(String sku) {
		String retval;
		if(ready) {
			com.b.a.a.a.t details;
			// SKUs are lowercased before lookup. For example, getPrice("adFree") looks up
			// "adfree", and a missing entry gives the placeholder "---".
			details = inventory.a(sku.toLowerCase());
			retval = details == null ? PurchaseManager.placeholderPrice : details.c();
		} else {
			retval = PurchaseManager.placeholderPrice;
		}
		return retval;
	}
	
	public boolean isOwned(String sku) {
		com.b.a.a.a.r pur;
		pur = inventory.b(sku.toLowerCase());
		// A purchase counts as owned only when it is present and its f() value is 0. A missing
		// purchase gives false.
		return pur == null ? false : pur.f() == 0;
	}
	
	public void purchase(String sku, Activity activity, PurchaseCallback listener) {
		// If billing is not ready, the call returns without calling the listener back.
		if (!ready) {
			AppLog.log("ERROR: attempted to do a purchase when IAB has not been initialized");
			return;
		}
		PurchaseFinishedListener parentListener = new PurchaseFinishedListener(this, sku, listener);
		iabHelper.a(activity, sku.toLowerCase(), requestCode, parentListener, "");
	}
	
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if(ready) {
			return iabHelper.a(requestCode, resultCode, data);
		} else {
			return false;
		}
	}

	public void dispose() {
		if (iabHelper != null) {
			// ready is cleared before the helper is released, so later calls return early.
			// iabHelper becomes null, so a second dispose does nothing and InventoryListener
			// ignores late results.
			ready = false;
			iabHelper.a();
			iabHelper = null;
		}
	}
	com.b.a.a.a.q inventory;

	/**
	 * This listener is built with the object and passed to the helper by BillingSetupListener.
	 */
	com.b.a.a.a.o inventoryListener = new InventoryListener(this);
}
