/*
 * Robolectric tests that find the launcher activity in the manifest, drive the splash screen
 * through to the home activity, and check the home screen and the start-up state kept by
 * AppContext. startHome is also called by the other test classes, which rely on it for a fully
 * set-up home activity. saveScreen renders a window into a PNG under target. Robolectric's main
 * looper stays paused, so each step idles it for a set span to let posted and delayed work run.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app from the manifest's launcher activity through the splash to the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	/** Opens the launcher activity, waits out the splash and opens what it starts. */
	static ActivityHome startHome() {
		// Restricting the intent to the app's own package means only this app's launcher entries
		// are returned.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; get(0) throws if the manifest declares no launcher activity.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		assertEquals(ActivitySplashScreen.class.getName(), info.activityInfo.name);
		Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class, launch).setup().get();
		// Advances the paused main looper by one second so that work the splash has posted runs
		// before the started activity is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Robolectric records a started activity instead of launching it, so the home activity is
		// built by hand below from this same intent.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertNull(splash.getActionBar());
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
		// Two seconds of looper time let the posted work of the home screen run before the tests
		// inspect it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return home;
	}

	/** Saves a picture of the activity's window. */
	static void saveScreen(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view has no screen to size it in a test, so an exact 480×800 measure and
		// layout give it the same size as the bitmap it is drawn into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates the output folder relative to the working directory; an existing folder is left
		// as it is.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
			// PNG is lossless, so the quality argument of 100 has no effect on the file.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void launcherOpensHomeWithThreeTabs() throws Exception {
		ActivityHome home = startHome();
		assertEquals(3, home.getActionBar().getTabCount());
		assertNotNull(home.findViewById(LayoutIds.clockView));
		saveScreen(home, "home.png");
	}

	@Test
	public void initKeepsTheAlarmMapAfterTheFirstStart() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Before any alarm is added, entry 0 of the map holds "0"; after one insert it holds "1".
		assertEquals("0", AppContext.store.mapSettings.getValue(0));
		assertEquals(app.getString(StringResources2.timer_title), AppContext.store.alarmSettings[AlarmType.timer.ordinal()].getValue(AlarmSettingKey.name.ordinal()));
		AppContext.insertNewAlarm(0, app);
		// init already ran once when the test application started, so this second call brings the
		// start count to 2 and must keep the alarm inserted in between.
		AppContext.init(app);
		assertEquals(2, AppContext.stats.getCount(CounterKey.startCount));
		assertEquals("1", AppContext.store.mapSettings.getValue(0));
	}
}
