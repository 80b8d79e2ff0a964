/*
 * Reacts to ad load results for an ActivityAlarmHelper by reading and updating its adView and
 * adState. A load pauses the view unless the state is admobShown. A failure while loaded or shown
 * switches to doNotShow and requests a new ad, and also shows it if one was already on screen.
 */
package com.ixronix.alarmclocklib;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener{
	final ActivityAlarmHelper helper;
	AdLoadListener(ActivityAlarmHelper helper){
		this.helper=helper;
	}
	@Override
	public void onAdLoaded() {
		if (ResIds.DEBUG) AppLog.log("admob ready to load");
		//pause the ad unless it is meant to be shown
		if (helper.adView!=null){
			if (helper.adState!=AdState.admobShown){
				helper.adView.pause();
				if (ResIds.DEBUG) AppLog.log("admob paused after load");
			}
		}
	}		
	@Override
	public void onAdFailedToLoad(int errorCode) {
		AppLog.log("ad failed "+errorCode+" from "+helper.adState.toString());
		if (helper.adState==AdState.admobLoaded){
			helper.adState=AdState.doNotShow;
			helper.loadAd(true);
		} else if (helper.adState==AdState.admobShown){	
			helper.adState=AdState.doNotShow;
			helper.loadAd(true);
			helper.showAd();
		}
		//else ignore
	}
	}
