package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

/**
 * Nothing to do, because the AlertDialog closes itself when its button is clicked.
 */
class DismissFeatureWaitListener implements DialogInterface.OnClickListener{
	final PurchaseManager manager;
	DismissFeatureWaitListener(PurchaseManager m) {
		manager = m;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// we just dismiss - user can try again at any time
	} 

}
