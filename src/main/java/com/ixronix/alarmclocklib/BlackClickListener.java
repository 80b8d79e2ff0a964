package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * Saves the black widget theme index, then refreshes the widget.
 */
class BlackClickListener implements View.OnClickListener {
	final ActivityClockConfig activity;
	
	BlackClickListener(ActivityClockConfig activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppContext.store.settings.saveIndex(
				PrefKey.widgetTheme.ordinal(),
				WidgetTheme.black.ordinal());
		activity.updateWidget();
	}
}
