/*
 * Steps of the alarm list's button and new-alarm animations.
 */
package com.ixronix.alarmclocklib;

enum AnimationState {
    none,
    expandButtons,
    waitingForInput,
    shrinkButtons,
    expandNewAlarm,
    shrinkOldAlarm
}
