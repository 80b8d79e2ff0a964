/*
 * Declares a final class with no members, so it holds no ids.
 */
package com.solletor.alarmclock;

public final class EmptyResourceHolder {
}
