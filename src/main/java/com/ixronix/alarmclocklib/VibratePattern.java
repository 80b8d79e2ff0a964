/*
 * Vibration patterns; ordinals match VIBE_PULSE_NAMES, and the default is longPulse.
 */
package com.ixronix.alarmclocklib;

public enum VibratePattern {
    longPulse,
    shortPulse,
    full,
    varied
}
