/*
 * Declares an empty final class with no members.
 */
package com.ixronix.alarmclocklib;

public final class Ids {
}
