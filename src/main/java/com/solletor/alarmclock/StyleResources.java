/*
 * Holds one public static final int per named style or theme resource, so other code can use it by
 * field name. The values are compile-time constants that rise by one per field in declaration
 * order, from 2131427328 for AppBaseTheme to 2131427352 for Theme_IAPTheme, 25 fields in all; the
 * blank lines between groups do not break the count.
 */
package com.solletor.alarmclock;

/**
 * Resource ids of the app's styles and themes.
 */
public final class StyleResources {
    /**
     * Declaration order, not name order, fixes these values. AppTheme is declared after
     * TransparentActivity_Lifetime (2131427350) and holds 2131427351, although its name would sort
     * near the top.
     */
    public static final int AppBaseTheme = 2131427328;
    public static final int ActionBar_Solid_Lifetimeactionbar = 2131427329;
    public static final int ActionBar_Transparent_Lifetimeactionbar = 2131427330;
    public static final int ActionBarTabStyle_Lifetimeactionbar = 2131427331;

    public static final int ActionBarTabTextStyle_Lifetimeactionbar = 2131427332;
    public static final int ActionButton_CloseMode_Lifetimeactionbar = 2131427333;
    public static final int AutoCompleteTextViewLifetime = 2131427334;
    public static final int DialogFullscreen_Lifetime = 2131427335;
    public static final int DialogRegular_Lifetime = 2131427336;
    public static final int DropDownListView_Lifetimeactionbar = 2131427337;
    public static final int DropDownNav_Lifetimeactionbar = 2131427338;
    public static final int ListViewStyle_Lifetime = 2131427339;
    public static final int PopupMenu_Lifetimeactionbar = 2131427340;
    public static final int PopupMenuStyle_LifeTime = 2131427341;
    public static final int ProgressBar_Lifetimeactionbar = 2131427342;

    public static final int SpinnerLifetime = 2131427343;
    public static final int Theme_BasicLifetimeactionbar = 2131427344;

    public static final int Theme_Lifetimeactionbar = 2131427345;
    public static final int Theme_Lifetimeactionbar_Widget = 2131427346;
    public static final int Theme_Lifetimefullscreen = 2131427347;

    public static final int Theme_Lifetimenoactionbar = 2131427348;
    public static final int Theme_Lifetimesplash = 2131427349;

    public static final int TransparentActivity_Lifetime = 2131427350;
    
    public static final int AppTheme = 2131427351;
    
    public static final int Theme_IAPTheme = 2131427352;
}
