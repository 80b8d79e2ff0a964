/*
 * Relays the audio service binding into ActiveAlarm, storing or clearing the service and its ready
 * flag.
 */
package com.ixronix.alarmclocklib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class AlarmServiceConnection implements ServiceConnection {
	final ActiveAlarm owner;
	AlarmServiceConnection(ActiveAlarm alarmMaster) {
		owner = alarmMaster;
	}
	@Override
	public void onServiceConnected(final ComponentName name, final IBinder binder) {
		owner.service = ((ServiceAudioBinder) binder).getService();
		owner.serviceReady = true;
		// startRingingAlarm returns early unless serviceReady is true, so the flag must be set
		// first.
		owner.startRingingAlarm(true);		// immediately try to sound an alarm when service becomes ready
	}
	@Override
	public void onServiceDisconnected(final ComponentName name) {
		owner.service = null;
		owner.serviceReady = false;
	}
}
