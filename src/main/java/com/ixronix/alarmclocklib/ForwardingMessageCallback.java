package com.ixronix.alarmclocklib;

/**
 * Forwards a completed purchase to the host's holder; the sku is not passed on, and
 * refreshes are ignored.
 */
class ForwardingMessageCallback implements PurchaseCallback {

    final ItemClickListener host;

    @Override
    public void onPurchased(String sku) {
        host.holder.onPurchaseCompleted();
    }

    @Override
    public void onRefreshed() {

    }

    ForwardingMessageCallback(final ItemClickListener host) {
        this.host = host;
    }
}
