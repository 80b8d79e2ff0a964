/*
 * Replaces the app's application class under test and prepares the host side before the app's own
 * startup runs. It empties the static "owned" set left by earlier tests and gives every tone a
 * length of 3 s. It builds one ServiceAudio, wires it to binds and creates and starts it by hand,
 * and keeps it in a static field for the tests.
 */
package com.ixronix.alarmclocklib;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.solletor.alarmclock.AlarmClockApplication;

/**
 * The host's part under Robolectric: what Android does for the app on a phone. The system binds and
 * starts ServiceAudio for ActiveAlarm, and the media player knows the length of every tone. Each
 * start also forgets the items an earlier test marked owned in the billing stand-in.
 */
public class HostApplication extends AlarmClockApplication {
	/**
	 * Replaced on every application start; tests read the player and tone record from it.
	 */
	public static ServiceAudio service;

	@Override
	public void onCreate() {
		try {
			java.lang.reflect.Field owned = com.b.a.a.a.d.class.getDeclaredField("owned");
			owned.setAccessible(true);
			((java.util.Set<?>) owned.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		service = Robolectric.buildService(ServiceAudio.class).get();
		// Registered before super.onCreate, so a bind to ServiceAudio made during the app's
		// startup receives this instance's binder.
		shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, ServiceAudio.class), service.onBind(null));
		super.onCreate();
		service.onCreate();
		service.onStartCommand(null, 0, 1);
	}
}
