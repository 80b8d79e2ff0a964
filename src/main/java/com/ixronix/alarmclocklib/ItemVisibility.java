/*
 * Row display state: shown, fading out, fading in, or hidden.
 */
package com.ixronix.alarmclocklib;

public enum ItemVisibility { view, hiding, showing, hidden }
