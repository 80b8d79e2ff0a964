/*
 * An empty class that declares no fields or methods.
 */
package com.ixronix.alarmclocklib;

public class Marker {

}
