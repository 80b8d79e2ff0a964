/*
 * Holds one int constant that names an integer value by a fixed number.
 */
package com.ixronix.alarmclocklib;

public final class IntegerResources {
    public static final int google_play_services_version = 2131558400;
}
