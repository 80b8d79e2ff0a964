/*
 * Constant integer resource identifiers for the app's style themes.
 */
package com.ixronix.alarmclocklib;

public final class StyleResources {


    public static final int AppBaseTheme = 2131427328;

    public static final int AppTheme = 2131427351;


    public static final int Theme_IAPTheme = 2131427352;
}
