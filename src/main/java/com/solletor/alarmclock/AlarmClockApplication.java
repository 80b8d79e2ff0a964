/*
 * Process start-up hook: Application.onCreate runs once per process before any activity, service
 * or receiver of the app is created. The library's static configuration set here is therefore in
 * place wherever the app is entered, widget ticks included.
 */
package com.solletor.alarmclock;

import android.app.Application;

import com.ixronix.alarmclocklib.AppContext;
import com.ixronix.alarmclocklib.LayoutIds;
import com.ixronix.alarmclocklib.ResIds;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * Starts the library: crash reporter, app config and names, then AppContext.init. The form key
 * and URI are blank, so ACRA keeps custom data and silent exceptions but sends nothing.
 */
@ReportsCrashes(formKey = "", formUri = "")
public class AlarmClockApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts first, so exceptions in the rest of start-up reach it.
        ACRA.init(this);
        // Set before init: replaying the persistent log at init writes through crashReporter.
        AppContext.crashReporter = new AcraReporter();

        // Set before init: the stores read the group names and the tool list from appConfig.
        ResIds.appConfig = new AlarmTemplateProvider();
        ResIds.APP_NAME = getString(R.string.app_name);
        // The wake-lock tag and LayoutIds.PACKAGE_NAME both take the build's application id.
        ResIds.wakeLockTag = BuildConfig.APPLICATION_ID;
        ResIds.notificationTitle = ResIds.APP_NAME;
        LayoutIds.PACKAGE_NAME = BuildConfig.APPLICATION_ID;
        LayoutIds.appName = ResIds.APP_NAME;
        LayoutIds.appVersion = BuildConfig.VERSION_NAME;
        LayoutIds.supportEmail = "support@solletor.com";
        LayoutIds.feedbackEmail = "feedback@solletor.com";

        AppContext.init(this);
    }
}
