package com.ixronix.alarmclocklib;

/**
 * Forwards a completed purchase to the host's purchaseTarget; the sku is not passed on, and
 * refreshes are ignored.
 */
class ForwardingMessageCallback implements PurchaseCallback {

    final PurchaseHost host;

    @Override
    public void onPurchased(String sku) {
        host.purchaseTarget.onPurchaseCompleted();
    }

    @Override
    public void onRefreshed() {

    }

    ForwardingMessageCallback(final PurchaseHost host) {
        this.host = host;
    }
}
