package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

/**
 * Configuration screen for a clock widget. The host keeps the widget only when this activity
 * finishes with RESULT_OK and the widget id.
 */
public class ActivityClockConfig extends Activity
{

	// id of the widget being configured, -1 if none was given
	int widgetId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.layout_clock_config);

		// try to access the intent that started this activity
		Bundle data = getIntent().getExtras();
		// widgetId stays -1 when the intent carries no widget id.
		if( data != null )
			widgetId = data.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

		// if we didn't get an ID then close this activity
		if( widgetId == -1 )
		{
			finish();
			return;
		}

		// we got an ID. the default result is CANCELED. if we exit now, we'll
		// use
		// the RESULT_CANCELED standard
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// CANCELED is set before any button can be pressed, so backing out from any point tells
		// the host to discard the widget.
		setResult(RESULT_CANCELED, resultValue);

		final FrameLayout btnBlackOnWhite = (FrameLayout) findViewById(LayoutIds.btn_black_on_white);
		btnBlackOnWhite.setOnClickListener(new BlackOnWhiteClickListener(this));

		final FrameLayout btnWhite = (FrameLayout) findViewById(LayoutIds.btn_white);
		btnWhite.setOnClickListener(new WhiteClickListener(this));

		final FrameLayout btnWhiteOnBlack = (FrameLayout) findViewById(LayoutIds.btn_white_on_black);
		btnWhiteOnBlack.setOnClickListener(new WhiteOnBlackClickListener(this));

		final FrameLayout btnBlack = (FrameLayout) findViewById(LayoutIds.btn_black);
		btnBlack.setOnClickListener(new BlackClickListener(this));

		// check if the widget is purchased
		if (!AppContext.alarmNotifier.isEnabled(Product.widget, true))
		{
			// When the widget is not unlocked, a purchase prompt with the price is shown over the
			// style buttons.
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setMessage(String.format(getString(StringResources2.purchase_widget_ask), AppContext.alarmNotifier.getPrice(Product.widget)));
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new AddWidgetDialogListener(this));
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DismissDialogListener(this));
			dialog.show();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	// force an immediate widget update and close the activity
	final void updateWidget()
	{
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
		RemoteViews views = new RemoteViews(getPackageName(), LayoutIds.widget_clock);
		// Applies a fresh base layout to this widget before the full update below fills it in.
		widgetManager.updateAppWidget(widgetId, views);

		// tell all widgets to update
		ComponentName widget = new ComponentName(getApplicationContext(), WidgetClock.class);
		int[] allWidgetIds = widgetManager.getAppWidgetIds(widget);
		// onUpdate only runs when at least one clock widget exists.
		if( allWidgetIds.length > 0 )
			(new WidgetClock()).onUpdate(getApplicationContext(), widgetManager, allWidgetIds);

		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// The result must be set before finish for the host to receive it.
		setResult(RESULT_OK, resultValue);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results that billing does not consume are ignored.
		if (AppContext.alarmNotifier.billing.handleActivityResult(requestCode, resultCode, data))
			return;
	}

}
