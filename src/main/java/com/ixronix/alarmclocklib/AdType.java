/*
 * Enumerates the ad slots and the help and rating prompts as named constants, with no fields or
 * behaviour.
 */
package com.ixronix.alarmclocklib;

//////////// AdType ////////////
enum AdType {
	betweenAlarmAd,
	bottomAd,
	alarmDisabledAd,
	fullscreenAd,
	initialHelp,
	copyAlarmHelp,
	flashlightHelp,
	askForRating,
}
