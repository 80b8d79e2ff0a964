/*
 * On any broadcast it takes a wake lock on the application context, then has the shared scheduler
 * start the ringing alarm.
 */
package com.ixronix.alarmclocklib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverAlarm extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    AppContext.acquireWakeLock(context.getApplicationContext());
    AppContext.scheduler.startRingingAlarm(true);
  }
}
