/*
 * Challenge lengths; ordinals match CHALLENGE_LENGTH_NAMES, and the default is len1.
 */
package com.ixronix.alarmclocklib;

public enum ChallengeLength {
    len1,
    len2,
    len3
}
