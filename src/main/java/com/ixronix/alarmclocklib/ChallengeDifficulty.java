/*
 * Challenge difficulty levels; ordinals match CHALLENGE_DIFF_NAMES, and the default is diff2.
 */
package com.ixronix.alarmclocklib;

public enum ChallengeDifficulty {
    diff1,
    diff2,
    diff3,
    diff4
}
