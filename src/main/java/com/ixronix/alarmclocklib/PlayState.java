/*
 * States of alarm playback; stopped is the state with nothing playing.
 */
package com.ixronix.alarmclocklib;

public enum PlayState {
    alarm,
    preAlarm,
    continuePreAlarm,
    stopped
}
