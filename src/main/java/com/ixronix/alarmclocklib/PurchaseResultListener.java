/*
 * Callback for a purchase started from ActionAdapter.performAction. On success it shows a
 * confirmation dialog only for widget entries. It then makes the adapter rebuild its rows so the
 * bought feature drops its price text.
 */
package com.ixronix.alarmclocklib;

import android.app.AlertDialog;

class PurchaseResultListener implements PurchaseCallback {
	final ActionAdapter adapter;
	final int position;

	PurchaseResultListener(ActionAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onRefreshed() {

	}

	@Override
	public void onPurchased(String feature) {

		if (ResIds.appConfig
						.getIcons(adapter.fragment.getActivity())[position].kind.equals(Product.widget.name())) {
			AlertDialog alertDialog = new AlertDialog.Builder(
					adapter.fragment.getActivity()).create();
			alertDialog.setMessage(adapter.fragment
					.getString(StringResources2.purchase_widget_done));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, adapter.fragment.getString(android.R.string.ok), new DismissListener(this));
			alertDialog.show();
		}

		// Redrawing runs getView again, where isEnabled now decides each row's title font and
		// description.
		adapter.notifyDataSetChanged();
	}
}
