/*
 * Set only by ActivityAlarmHelper: loadAd moves doNotShow to admobLoaded, and showAd moves it to
 * admobShown.
 */
package com.ixronix.alarmclocklib;

/**
 * State of the ad on the ringing screen: an AdMob banner requested and held paused, the banner
 * shown, or no AdMob banner, in which case a house ad takes its place.
 */
enum AdState {
	admobLoaded,
	admobShown,
	doNotShow
}
