// Stand-in for com.google.android.gms.ads.AdListener of Google Play Services ads (not served):
// only the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
