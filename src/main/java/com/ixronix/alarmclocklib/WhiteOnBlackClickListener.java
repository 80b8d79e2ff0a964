/*
 * Click handler that stores the white-on-black colour scheme's enum ordinal as the widget theme
 * setting, then has the configuration activity refresh the widget.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class WhiteOnBlackClickListener implements View.OnClickListener {
	final ActivityClockConfig activity;
	
	WhiteOnBlackClickListener(ActivityClockConfig activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppContext.store.generalSettings.saveIndex(
				GeneralSettingKey.widgetTheme.ordinal(),
				ColorScheme.whiteOnBlack.ordinal());
		activity.updateWidget();
	}
}
