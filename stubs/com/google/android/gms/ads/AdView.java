// Stand-in for com.google.android.gms.ads.AdView of Google Play Services ads (not served): an
// empty view that loads no ad and tells its listener that the load failed with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/** Reports the failure later on the main thread, as the real view reports its result. */
	public void loadAd(AdRequest request) {
		// Never requests an ad and always reports no fill; the real view fetches one.
		post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null)
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		adListener = null;
	}
}
