/*
 * Coordinates purchases for the app. It keeps the cached product and feature flags in one shared
 * preferences file, creates the billing provider with the SKUs those caches collect, and answers
 * enabled checks from the caches. Purchases go to billing wrapped in listeners that mark the cache
 * before calling the caller back. PurchaseRefreshListener rewrites every flag when the inventory
 * loads, and then calls the optional callback set with setCallback.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PurchaseManager {
	public PurchaseManager(Context c) {
		String relKey = "PurchaseCacheFile";
		// The caches fill this list with every lowercase product and feature item name, and it
		// then becomes the billing SKU list.
		ArrayList dummies = new ArrayList();

		context = c;
		prefs = context.getSharedPreferences(relKey, 0);
		prefsEditor = prefs.edit();

		// All caches share the same prefs and editor, so one commit writes every cache's changes.
		purchaseCache = new MainPurchaseCache(this, prefs,
				 prefsEditor, dummies);
		// Also create a purchase cache for each feature that has multiple skus
		featureCaches = new FeaturePurchaseCache[] {
				new FeaturePurchaseCache(this, prefs,
				 prefsEditor, ResourceKind.alarmPurchased1, dummies),
				new FeaturePurchaseCache(this, prefs,
				 prefsEditor, ResourceKind.alarmPurchased2, dummies),
				new FeaturePurchaseCache(this, prefs,
				 prefsEditor, ResourceKind.ambientPurchased, dummies)
		};
		// Billing is created last, after every cache has added its SKUs to the list.
		billing = new GooglePlayBilling(context, dummies, new PurchaseRefreshListener(this));
	}
	
	public boolean isBillingReady() {
		return billing.isReady();
	}
	
	// Product level check; with varFilterOutProMode owning "everything" also counts
	public boolean isEnabled(Product arg, boolean varFilterOutProMode) {
		// unlockAll makes every product enabled without reading the cache.
		if(LayoutIds.unlockAll) {
			return true;
		} else {
			boolean lRetVal = (purchaseCache.getIndex(arg.ordinal()) == 
					OnOffState.on.ordinal()); 
			// For example, isEnabled(timer, true) is true when only everything is owned, while
			// isEnabled(timer, false) is false in that case.
			if(varFilterOutProMode) {
				lRetVal = (lRetVal || purchaseCache.getIndex(Product.everything.ordinal()) ==
						OnOffState.on.ordinal());
			}
			return lRetVal;
		}
	}
	// Feature item level check; unknown features or items count as enabled
	public boolean isEnabledFor(ResourceKind varFeature, String varItemName, boolean varFilterOutProMode) {  // Feature level aware version
		if(LayoutIds.unlockAll) {
			return true;
		} else {
			// Starts as true, so an unknown feature or an item name with no match is reported as
			// enabled.
			boolean lRetVal = true;
			int lFeatureIndex = indexOfFeature(varFeature);
			if(lFeatureIndex != -1) {
				int lItemIndex = indexOfItem(lFeatureIndex, varItemName);
				if(lItemIndex != -1) {			
					lRetVal = ((featureCaches[lFeatureIndex].getIndex(lItemIndex) == 
						OnOffState.on.ordinal())); // case 1: the item itself was purchased
					if(varFilterOutProMode) {
						lRetVal = (lRetVal || purchaseCache.getIndex(Product.everything.ordinal()) ==
								OnOffState.on.ordinal()); // case 2: everything was purchased
					}
				}
			}
			return lRetVal;
		}
	}

	
	public String getPrice(Product args) {
		return billing.getPrice(args.name());
	}
	
	public String getFeaturePrice(ResourceKind arg, String var) {
		return billing.getPrice(var);
	}
	
	public void purchase(Activity act, Product prod, PurchaseCallback callback) {
		if(isBillingReady()) {
			// Once the purchase completes, PurchaseMarkListener sets the product flag to on and
			// then calls the caller's callback.
			billing.purchase(prod.name(), act, new PurchaseMarkListener(this, callback));
		} else {
			// When billing is not ready, only an informational dialog is shown. Its OK listener
			// does nothing, so the user must start the purchase again.
			AlertDialog ad = new AlertDialog.Builder(act).create();
			ad.setMessage(act.getString(StringResources2.audio_wait_for_iap));
	
			ad.setButton(DialogInterface.BUTTON_POSITIVE, act.getString(android.R.string.ok), new DismissAudioWaitListener(this));
			ad.show();
		}
	}
	
	public void purchaseFeature(Activity act, ResourceKind feature, String sku, PurchaseCallback callback) {
		if(isBillingReady()) {
			billing.purchase(sku, act, new FeaturePurchaseListener(this, feature, callback));
		} else {
			AlertDialog ad = new AlertDialog.Builder(act).create();
			ad.setMessage(act.getString(StringResources2.audio_wait_for_iap));
	
			ad.setButton(DialogInterface.BUTTON_POSITIVE, act.getString(android.R.string.ok), new DismissFeatureWaitListener(this));
			ad.show();
		}		
	}
	public void setCallback(PurchaseCallback callback) {
		this.callback = callback;
	}	
	public void clearCallback() {
		this.callback = null;
	}
	
	int indexOfFeature(ResourceKind arg) {
		int i;
		int n = -1;
		
		// The scan does not stop at a match, so if a kind appears twice, the last index wins. The
		// result is -1 if none matches.
		for(i = 0; i < featureCaches.length; i++) {
			if(featureCaches[i].feature == arg) {
				n = i;
			}
		}
		return n;
	}
	
	int indexOfItem(int aFeatureIndex, String arg) {
		// itemIndex is local to that feature
		int i;
		int n = -1;
		for(i = 0; i < featureCaches[aFeatureIndex].pairCount; i++) {
			// Names are matched with case-sensitive equals, and the first match is returned.
			if(featureCaches[aFeatureIndex].getName(i).equals(arg)) {
				n = i;
				break;
			}
		}
		return n;
	}

	public boolean hasAnyPurchase() {
		boolean retval = false;
		
		// forceFreeMode is checked first, so it overrides unlockAll.
		if(LayoutIds.forceFreeMode) {
			retval = false;
		} else if(LayoutIds.unlockAll) {
			retval = true;
		} else {
			int i;
			for(i = 0; i < purchaseCache.pairCount; i++) {
				if(purchaseCache.getIndex(i) == OnOffState.on.ordinal()) {
					retval = true;
					break;
				}
			}
			if(retval == false) {
				int j;
				// break only leaves the inner loop. The outer loop keeps scanning, but retval
				// stays true.
				for(i = 0; i < featureCaches.length; i++) {
					for(j = 0; j < featureCaches[i].pairCount; j++) {
						if(featureCaches[i].getIndex(j) == OnOffState.on.ordinal()) {
							retval = true;
							break;
						}
					}
				}
			}
		}
		return retval;
	}
	
	
	Context context;
	
	/**
	 * This is the "PurchaseCacheFile" preferences file, opened with mode 0, which is private to
	 * the app.
	 */
	public SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	MainPurchaseCache purchaseCache;
	FeaturePurchaseCache[] featureCaches;
	
	PurchaseCallback callback;
	
	/**
	 * This is returned by billing getPrice whenever a real price is not available.
	 */
	public static String placeholderPrice = "---";

	public BillingProvider billing;
	
	public static String tonesCacheName = "tones";
	
}
