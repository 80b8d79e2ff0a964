/*
 * Opens the home activity and finishes the splash screen, so the splash leaves the back stack and
 * Back does not return to it.
 */
package com.ixronix.alarmclocklib;

import android.content.Intent;

/** Starts home activity and finishes splash screen. */
class SplashToHomeTask implements Runnable {
    final ActivitySplashScreen splashScreen;

    SplashToHomeTask(ActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashScreen, ActivityHome.class);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
