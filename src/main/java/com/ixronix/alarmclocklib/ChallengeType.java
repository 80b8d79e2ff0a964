/*
 * Challenge kinds; ordinals match CHALLENGE_TYPE_NAMES, and the default is memory.
 */
package com.ixronix.alarmclocklib;

public enum ChallengeType {
    memory,
    addition,
    equation
}
