/*
 * Logs a restart-from-install message when the broadcast's data string contains the app's package
 * name, and ignores all other packages.
 */
package com.ixronix.alarmclocklib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverOnUpgrade extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getDataString().contains(LayoutIds.PACKAGE_NAME))
    {
      AppLog.log("===== APP RESTARTED FROM PACKAGE INSTALL =====");
    }
  }
}
