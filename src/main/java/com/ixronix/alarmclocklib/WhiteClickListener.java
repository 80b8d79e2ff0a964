/*
 * Click handler that stores the white colour scheme's enum ordinal as the widget theme setting,
 * then has the configuration activity refresh the widget.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class WhiteClickListener implements View.OnClickListener {
	final ActivityClockConfig activity;
	
	WhiteClickListener(ActivityClockConfig activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppContext.store.generalSettings.saveIndex(
				GeneralSettingKey.widgetTheme.ordinal(),
				ColorScheme.white.ordinal());
		activity.updateWidget();
	}
}
