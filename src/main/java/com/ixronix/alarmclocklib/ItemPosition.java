/*
 * Where a settings row sits in its group; this picks its layout.
 */
package com.ixronix.alarmclocklib;

public enum ItemPosition { top, middle, bottom }
