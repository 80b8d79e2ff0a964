/*
 * Forwards a click on an action row to that row's pick listener, passing the row's activity,
 * store, setting key and adapter.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class ActionItemClickListener implements View.OnClickListener {
	final ActionSettingsItem owner;
	
	ActionItemClickListener(ActionSettingsItem owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) owner.listener.onPick(owner.activity, owner.settingsStore, owner.settingKey, owner.adapter);
	}
}
