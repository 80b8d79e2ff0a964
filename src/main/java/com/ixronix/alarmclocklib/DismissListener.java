/*
 * Click handler for the purchase-complete dialog's button; its onClick does no further work.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final PurchaseResultListener owner;

	DismissListener(PurchaseResultListener  owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	} }
