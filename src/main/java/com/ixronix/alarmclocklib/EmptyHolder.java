/*
 * Holds no data; it declares no fields or methods.
 */
package com.ixronix.alarmclocklib;

class EmptyHolder {
}
