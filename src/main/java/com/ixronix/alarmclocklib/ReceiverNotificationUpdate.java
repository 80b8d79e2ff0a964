/*
 * On the broadcast it logs as the midnight update, it looks up the scheduler's service for this
 * receiver's simple class name and, if there is one, refreshes the status icon and schedules the
 * next daily update.
 */
package com.ixronix.alarmclocklib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverNotificationUpdate extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    AppLog.log("12:00AM update of persistent notification");
    if ((AppContext.scheduler.getServiceFor(ReceiverNotificationUpdate.class.getSimpleName()) != null))
    {
      AppContext.scheduler.getServiceFor(ReceiverNotificationUpdate.class.getSimpleName()).refreshStatusIcon();
      AppContext.scheduler.getServiceFor(ReceiverNotificationUpdate.class.getSimpleName()).scheduleDailyUpdate();
    }
  }
}
