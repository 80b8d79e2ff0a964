/*
 * Broadcast receiver that looks up every placed instance of the widget through AppWidgetManager
 * and passes all their ids to a newly created WidgetClock's onUpdate, which does the drawing.
 */
package com.ixronix.alarmclocklib;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The minute tick that WidgetClock arms: redraws every instance of the widget.
 */
public class ReceiverClock extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    // With no widget placed, getAppWidgetIds gives an empty array and onUpdate receives that.
    new WidgetClock().onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, WidgetClock.class)));
  }
}
