/*
 * Holds a single int constant, which javac inlines wherever it is read.
 */
package com.solletor.alarmclock;

public final class PlayServicesIds
{
   public static final int google_play_services_version = 2131558400;
}
