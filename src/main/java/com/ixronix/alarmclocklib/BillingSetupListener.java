/*
 * When setup finishes, checks the result's c() flag. If it is false, this logs a start error and
 * stops. Otherwise it asks the helper to query the known SKUs, with the billing object's
 * InventoryListener as the receiver.
 */
package com.ixronix.alarmclocklib;

class BillingSetupListener implements com.b.a.a.a.n {
	final GooglePlayBilling billing;
	BillingSetupListener(GooglePlayBilling b) {
		billing = b;
	}
	@Override
	public void a(com.b.a.a.a.p aResult) {
		 if (!aResult.c()) {
			 	AppLog.log("Error: Google Play IAB Start Error");
	            return;
	        }
		 	
			if (billing.iabHelper != null) billing.iabHelper.a(true, billing.knownSkus, billing.inventoryListener);
		
	}}
