package com.ixronix.alarmclocklib;

/**
 * Lists the four color schemes a clock can be drawn in.
 */
public enum ColorScheme {
    whiteOnBlack,
    white,
    blackOnWhite,
    black
  }
