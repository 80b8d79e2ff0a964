/*
 * Click handler for one AdEntry in an ActivityAlarmHelper; it starts a purchase of the entry's
 * feature through AppContext.alarmNotifier, passing a ForwardingMessageCallback built around this
 * listener.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
	final ActivityAlarmHelper holder;
	final AdEntry item;

	ItemClickListener(ActivityAlarmHelper holder, AdEntry item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		AppContext.alarmNotifier.purchase(holder.activity, item.feature, new ForwardingMessageCallback(this));
	}
}
