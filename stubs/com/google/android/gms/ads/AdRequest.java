// Stand-in for com.google.android.gms.ads.AdRequest of Google Play Services ads (not served):
// an empty request built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
