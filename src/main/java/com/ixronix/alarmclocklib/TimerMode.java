/*
 * Selects between two timer modes, countDown and weekly.
 */
package com.ixronix.alarmclocklib;

public enum TimerMode {
    countDown,
    weekly
  }
