/*
 * Callback interface with a float progress notification and a completion notification.
 */
package com.ixronix.alarmclocklib;

interface TimeCircleListener {
    void onProgress(float f);

    void onComplete();
}
