/*
 * Wraps a caller's purchase callback for a single feature item. It first sets that item's flag to
 * on in the feature cache, then forwards the SKU.
 */
package com.ixronix.alarmclocklib;

class FeaturePurchaseListener implements PurchaseCallback{
	final PurchaseManager manager;
	final PurchaseCallback next;
	final ResourceKind feature;

	FeaturePurchaseListener(PurchaseManager p, ResourceKind k, PurchaseCallback n) {
		manager = p;
		feature = k;
		next = n;
	}
	@Override
	public void onPurchased(String sku) {
		// mark as purchased in feature cache
		int i;
		int j;
		// If the feature or the item is not found, nothing is marked, but the SKU is still
		// forwarded.
		i = manager.indexOfFeature(feature);
		if(i != -1) {
			j = manager.indexOfItem(i, sku);
			if(j != -1) {
				manager.featureCaches[i].saveIndex(j, OnOffState.on.ordinal());
			}
		}

		// The forward happens whether or not the cache was updated.
		next.onPurchased(sku);
	}

	/**
	 * Refresh notices are not handled here, because PurchaseRefreshListener rebuilds the caches.
	 */
	@Override
	public void onRefreshed() {		
	}

	
}
