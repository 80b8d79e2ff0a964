/*
 * Redraws the tone list after a single tone is bought from a locked row; refreshes are ignored.
 */
package com.ixronix.alarmclocklib;

class PreviewSongCallback implements PurchaseCallback{

	final PreviewSongClickListener listener;

	PreviewSongCallback(PreviewSongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPurchased(String sku) {
		listener.adapter.notifyDataSetChanged();
		
	}

	@Override
	public void onRefreshed() {
		
	}
}
