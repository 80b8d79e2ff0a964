/*
 * Lists every per-alarm setting; each ordinal is the index of its entry in AlarmSettings.pairs and
 * each name is its key, so reordering values moves entries within that array.
 */
package com.ixronix.alarmclocklib;

public enum AlarmSettingKey {
    onOff,
    name,
    color,
    graphic,
    type, // countDown or weekly
    hour,
    minute,
    amPm,
    days,
    alarmEnabled,
    alarmDuration,
    alarmVibeEnabled,
    alarmVibePulse,
    alertDisplay,
    preAlarmEnabled,
    preAlarmOffset,
    snoozeEnabled,
    snoozeFlip,
    snoozeLimit,
    snoozeAllowChangeDuring,
    snoozeDuration,
    snoozePreAlarm,
    challengeEnabled,
    challengeType,
    challengeDiff,
    challengeLength,
    group,
    lastDisableTime,
    snoozeExpireTime,
    ringingStartedTime,
    snoozedCount,
    tempOffset,
    viewSize,
    countDownToTimeMillis
}
