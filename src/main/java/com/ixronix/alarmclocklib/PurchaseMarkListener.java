package com.ixronix.alarmclocklib;

class PurchaseMarkListener implements PurchaseCallback {

	final PurchaseManager manager;
	final PurchaseCallback next;
	
	PurchaseMarkListener(PurchaseManager p, PurchaseCallback n) {
		next = n;
		manager = p;
	}
	@Override
	public void onPurchased(String sku) {
		int j;
		for(j = 0; j < manager.purchaseCache.pairCount; j++) {
			// The comparison ignores case because SKUs go to billing in lowercase.
			if(manager.purchaseCache.getName(j).toLowerCase().equals(sku.toLowerCase())) {
				manager.purchaseCache.saveIndex(j, OnOffState.on.ordinal());
			}
		}
		// next may be null: the widget purchase passes no callback.
		if (next != null) next.onPurchased(sku);
	}

	@Override
	public void onRefreshed() {
		// we don't bother marking this
	}
}
