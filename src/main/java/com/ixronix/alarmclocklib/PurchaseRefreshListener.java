/*
 * Rebuilds every cached purchase flag from the billing inventory after it loads. It commits the
 * changes, then calls the manager's optional callback.
 */
package com.ixronix.alarmclocklib;

class PurchaseRefreshListener implements PurchaseCallback{

	final PurchaseManager manager;
	PurchaseRefreshListener(PurchaseManager m) {
		manager = m;
	}
	@Override
	public void onPurchased(String sku) {
		
	}

	@Override
	public void onRefreshed() {
		int i;
		int j;
		boolean owned;
		
		// rebuild cache from the billing inventory
		i = 0;
		for(i = 0; i < manager.featureCaches.length; i++) {
			for(j = 0; j<manager.featureCaches[i].pairCount; j++) {
				// Feature items are looked up by their stored label, and isOwned lowercases it.
				owned = manager.billing.isOwned(manager.featureCaches[i].getName(j)); 
				manager.featureCaches[i].setIndex(j, owned ? OnOffState.on.ordinal() : OnOffState.off.ordinal());
			}
		}

		for(i = 0; i < manager.purchaseCache.pairCount; i++){
			// Index i matches Product.values()[i] because MainPurchaseCache built its entries in
			// Product order.
			owned = manager.billing.isOwned(Product.values()[i].name()); 
			manager.purchaseCache.setIndex(i, owned ? OnOffState.on.ordinal() : OnOffState.off.ordinal());
		}
		
		// A single commit on the shared editor writes both the feature flags and the product flags
		// set above.
		manager.purchaseCache.commit();
		
		// The callback is optional because setCallback and clearCallback can leave it null.
		if(manager.callback != null) {
			manager.callback.onRefreshed();
		}
		
		
	}
	
	
}
