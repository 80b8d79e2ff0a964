package com.ixronix.alarmclocklib;

/**
 * Purchase callback for the tools tab.
 */
class ToolsListener implements PurchaseCallback {
	
	final ToolsFragment fragment;
	
	ToolsListener(final ToolsFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onPurchased(String token) {
    }
    @Override
    public void onRefreshed() {
        // update list of tools
        if (fragment.adapter != null) {
            // Only redraws the current entries; the list itself is rebuilt only in
            // ToolsFragment.onResume().
            fragment.adapter.notifyDataSetChanged();
        }
    }

}
