/*
 * Click handler that stores the black-on-white colour scheme's enum ordinal as the widget theme
 * setting, then has the configuration activity refresh the widget.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class BlackOnWhiteClickListener implements View.OnClickListener {
	final ActivityClockConfig activity;
	
	BlackOnWhiteClickListener(ActivityClockConfig activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppContext.store.generalSettings.saveIndex(
				GeneralSettingKey.widgetTheme.ordinal(),
				ColorScheme.blackOnWhite.ordinal());
		activity.updateWidget();
	}
}
