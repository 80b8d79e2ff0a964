/*
 * Plain yes or no choice, as an enum of two constants.
 */
package com.ixronix.alarmclocklib;

public enum YesNo {
    yes,
    no
    }
