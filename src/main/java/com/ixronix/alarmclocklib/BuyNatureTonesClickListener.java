/*
 * Starts the purchase of the nature tone group from a tone list row, using the adapter's activity
 * and handing the result to the given callback.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class BuyNatureTonesClickListener implements View.OnClickListener {
			
	final ToneListAdapter adapter;
	final PurchaseCallback callback;

	BuyNatureTonesClickListener(ToneListAdapter adapter, PurchaseCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		
		AppContext.alarmNotifier.purchase(adapter.activity, Product.allTonesNature, callback);
	}
}
