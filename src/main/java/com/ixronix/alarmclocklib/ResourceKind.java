/*
 * Sound source kinds; ordinals match positions in AlarmPreferences.RESOURCE_KIND_NAMES.
 */
package com.ixronix.alarmclocklib;

public enum ResourceKind {
    alarm,
    alarmPurchased1,
    alarmPurchased2,
    ambient,
    ambientPurchased,
    song,
    artist,
    album
}
