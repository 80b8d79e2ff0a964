/*
 * Handles boot, clock change, time zone change and locale change broadcasts by logging each one
 * and having the shared scheduler start the ringing alarm again. Any other action, or a context
 * whose content resolver is null, does nothing.
 */
package com.ixronix.alarmclocklib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverOther extends BroadcastReceiver
{
  /**
   * Used both to write the log entry and to compare with AppLog.lastMessage, so both uses must
   * share this exact string for a repeated time change to be skipped.
   */
  static final String TIME_CHANGE_MESSAGE = "======= TIME CHANGE ==========";

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if (context.getContentResolver() != null)
    {
      if (action.equals(Intent.ACTION_BOOT_COMPLETED))
      {
        AppLog.log("======= APP STARTED FROM SYSTEM REBOOT ==========");
        // A reboot clears the system alarm, so it is armed again.
        AppContext.scheduler.startRingingAlarm(true);
      }
      else if (action.equals(Intent.ACTION_TIME_CHANGED))
      {
        // Don't log the same time change twice in a row
        if (!AppLog.lastMessage.equals(ReceiverOther.TIME_CHANGE_MESSAGE))
          AppLog.log(ReceiverOther.TIME_CHANGE_MESSAGE);
        AppContext.scheduler.startRingingAlarm(true);
      }
      else if (action.equals(Intent.ACTION_TIMEZONE_CHANGED))
      {
        AppLog.log("======= TIME ZONE CHANGE ==========");
        AppContext.scheduler.startRingingAlarm(true);
      }
      else if (action.equals(Intent.ACTION_LOCALE_CHANGED))
      {
        AppLog.log("======= LOCALE CHANGE ==========");
        AppContext.scheduler.startRingingAlarm(true);
      }
    }
  }
}
