/*
 * App widget provider that keeps clock widgets current: enabling the first widget schedules a
 * once-a-minute broadcast to ReceiverClock, disabling the last cancels it, and update or resize
 * requests start ServiceClock with the ids of the widgets to redraw.
 */
package com.ixronix.alarmclocklib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;

public class WidgetClock extends AppWidgetProvider {

	@Override
	public void onDisabled(Context context) {

		Intent tick = new Intent(context, ReceiverClock.class);
		// The same target class, request code 0 and flags as in onEnabled give a matching
		// PendingIntent, which is what lets cancel find the alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, tick, 0);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		
		super.onDisabled(context);
		
	}
	
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		
		Intent tick = new Intent(context, ReceiverClock.class);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, tick, 0);
		
		// Zeroing seconds and milliseconds, then adding a minute, aims the first tick at the next
		// whole minute, e.g. 10:15:42.300 gives 10:16:00.000, and then every 60000 ms.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		
		// RTC alarms do not wake a sleeping device, so ticks are delivered only once it is awake.
		am.setRepeating(AlarmManager.RTC, cal.getTimeInMillis() + (1000*60), 1000 * 60, sender);

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager manager,
			int[] appWidgetIds) {

		// The ids passed in are not used; every widget of this provider is refreshed.
		int idArray[] = manager.getAppWidgetIds(new ComponentName(context,
				WidgetClock.class));
		Intent intent = new Intent(context.getApplicationContext(),
				ServiceClock.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idArray);
		context.startService(intent);

	}

	@Override
	public void onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {

		Intent intent = new Intent(context.getApplicationContext(),
				ServiceClock.class);
		// Only the resized widget is sent for redrawing.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
				new int[] { appWidgetId });
		context.startService(intent);

	}

}
