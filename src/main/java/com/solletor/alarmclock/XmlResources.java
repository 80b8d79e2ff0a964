package com.solletor.alarmclock;

/**
 * Resource ids of the app's XML files.
 */
public final class XmlResources {
    /**
     * This is the only XML resource id listed, and it must match the packaged resource table.
     */
    public static final int widget_info = 2131034112;
}
