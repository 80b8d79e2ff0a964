/*
 * Handles the end of a purchase flow. It forwards the SKU only when billing is still ready and the
 * result shows a completed purchase.
 */
package com.ixronix.alarmclocklib;

class PurchaseFinishedListener implements com.b.a.a.a.m {
		
		final PurchaseCallback callback;
		final GooglePlayBilling billing;
		final String sku;
		PurchaseFinishedListener(GooglePlayBilling b, String k, PurchaseCallback c) {
			sku = k;
			billing = b;
			callback = c;
		}
		
        @Override
        public void a(com.b.a.a.a.p result, com.b.a.a.a.r purchase) 
        {
            // After dispose, results are ignored, and the callback is never called.
            if (!billing.ready) return;

            if (result.d()) {
            	AppLog.log("purchase for " + sku.toLowerCase() + " failed");
                return;
            }
            else {
            	// A missing purchase, or one whose f() is not 0, is treated as not completed and
            	// is dropped without logging.
            	if(purchase == null || purchase.f() != 0) {
            		// not a completed purchase
            		return;
            	}                
                // The SKU forwarded is the one read from the purchase's d(), not the sku stored at
                // construction.
                final String callerSku = purchase.d();
                callback.onPurchased(callerSku);
            }
        }
}
