/*
 * Receives the inventory query result. On success it stores the inventory, marks billing ready and
 * tells the provider's callback to refresh.
 */
package com.ixronix.alarmclocklib;

class InventoryListener implements com.b.a.a.a.o {
	final GooglePlayBilling billing;
	InventoryListener(GooglePlayBilling b) {
		billing = b;
	}
	@Override
	public void a(com.b.a.a.a.p result,
			com.b.a.a.a.q arg1) {
		
        // A null helper means dispose already ran, so a late result is dropped.
        if (billing.iabHelper == null) return;
		
        if (result.d()) {
        	AppLog.log("Google Play in app billing query FAILED, code " + result.a() + ", " + result.b());
        	return;
        }
        
        // The inventory and ready must be set before onRefreshed runs, because the refresh calls
        // isOwned, which reads the inventory.
        billing.inventory = arg1;
            	
        billing.ready = true;
        
        billing.callback.onRefreshed(); // update purchaseCache
    }
}
