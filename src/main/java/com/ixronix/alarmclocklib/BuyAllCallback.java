/*
 * Redraws the tone list once a group purchase completes, so the rows unlock; refreshes are
 * ignored.
 */
package com.ixronix.alarmclocklib;

class BuyAllCallback implements PurchaseCallback {
			
	final ToneListAdapter adapter;

	BuyAllCallback(ToneListAdapter adapter) {
		this.adapter = adapter;
		
	}

	@Override
	public void onPurchased(String sku) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefreshed() {
		
	}
}
