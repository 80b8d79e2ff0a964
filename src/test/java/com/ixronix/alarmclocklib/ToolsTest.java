/*
 * Robolectric tests of the home screen's tools tab, the first-use help popup, the rating prompt
 * and the usage counters. Helpers open home on the tools tab, read each row's title and price line
 * from the adapter, and tap a row by touching its icon. After each step they idle the main looper
 * so posted work, such as billing callbacks, has run before anything is asserted. Tests share
 * state through AppContext.stats and the billing stub's owned set, and each AppContext.init call
 * counts as one more start.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	/** Opens home on the tools tab and returns its list. */
	static ListView toolsList() {
		ActivityHome home = AppStartTest.startHome();
		// Idling after the tab switch lets the work it posts run before the list is looked up.
		home.getActionBar().setSelectedNavigationItem(ActivityHome.TAB_TOOLS);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return home.findViewById(ResIds.TOOLS_LIST);
	}

	/** Each row's title and, when shown, its price line. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		// Position 0 is skipped, so rows(list).get(k) is list position k + 1: get(1) is the row
		// that tap(list, 2) touches.
		for (int i = 1; i < list.getCount(); i++) {
			// A new view from the adapter, with none to reuse, reads rows that are scrolled off
			// screen too.
			View row = list.getAdapter().getView(i, null, list);
			TextView price = row.findViewById(ResIds.pickerDescriptionField);
			// Gives "Timer | Add-in: ---" while the price shows, and the bare "Widget" once it is
			// hidden.
			rows.add(((TextView) row.findViewById(ResIds.pickerTitleField)).getText() + (price.getVisibility() == View.VISIBLE ? " | " + price.getText() : ""));
		}
		return rows;
	}

	/** Touches the row's highlight and lets go, as a tap does. */
	static void tap(ListView list, int position) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt counts only visible children, so position 3 with first visible position 1 is
		// child 2.
		View icon = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(ResIds.pickerIcon);
		icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// The longer idle lets results that the billing stub posts to the main looper arrive.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Meets the rating conditions (help seen, five alarms dismissed, first start two days ago), adds an alarm and opens home. */
	static DialogPopup ratingPrompt() {
		AppContext.stats.incrementCounter(CounterKey.initialHelpShownCount);
		// Epoch milliseconds as text: 2 * 24 * 3600 * 1000 = 172,800,000 ms, two days ago.
		AppContext.stats.popupStore.saveString(CounterKey.firstStartTime.ordinal(), String.valueOf(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
		for (int i = 0; i < 5; i++)
			AppContext.stats.incrementCounter(CounterKey.alarmDisabledCount);
		AlarmListFragment.pendingScrollIndex = AppContext.insertNewAlarm(0, RuntimeEnvironment.getApplication());
		AppStartTest.startHome();
		DialogPopup prompt = (DialogPopup) ShadowDialog.getLatestDialog();
		assertEquals("Do you enjoy " + ResIds.APP_NAME.toUpperCase() + "?", prompt.titleView.getText().toString());
		return prompt;
	}

	@Test // job 1: rows from the app config with price lines; ad-free after a dismissed alarm, widget gone once owned
	public void toolsRowsFollowOwnedAndCounters() {
		// Each add-in price reads "---", and the billing stub's inventory gives no sku details.
		assertEquals(Arrays.asList("Tones market | Free previews", "Timer | Add-in: ---", "Widget | Add-in: ---", "Buy all | --- for everything"), rows(toolsList()));

		// One dismissed alarm and an owned widget, re-read by init, turn the third row into the
		// ad-free entry and remove the widget row.
		AppContext.stats.incrementCounter(CounterKey.alarmDisabledCount);
		com.b.a.a.a.d.markOwned("widget");
		AppContext.init(RuntimeEnvironment.getApplication());
		assertEquals(Arrays.asList("Tones market | Free previews", "Timer | Add-in: ---", RuntimeEnvironment.getApplication().getString(R.string.tool_adfree_title) + " | Add-in: ---", "Buy all | --- for everything"), rows(toolsList()));
	}

	@Test // job 2: tone market opens the audio picker, the timer purchase ends not owned, a widget marked owned is bought, an owned timer opens
	public void tappingEntries() {
		ListView list = toolsList();
		Activity home = (Activity) list.getContext();
		tap(list, 1);
		assertEquals(ActivityPickerAudio.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// The stub ends a purchase of an unowned sku with response -1005, so nothing starts, no
		// alert shows, the timer stays disabled and its row keeps its price.
		tap(list, 2);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(AppContext.alarmNotifier.isEnabled(Product.timer, true));
		assertEquals(rows(list).get(1), "Timer | Add-in: ---");

		// Owned before the tap, the widget purchase succeeds: a done alert shows, the widget is
		// enabled and its price line is hidden.
		com.b.a.a.a.d.markOwned("widget");
		tap(list, 3);
		assertEquals(home.getString(StringResources2.purchase_widget_done), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(AppContext.alarmNotifier.isEnabled(Product.widget, true));
		assertEquals("Widget", rows(list).get(2));

		// The first tap runs the purchase, which the stub now answers as owned; only the second
		// tap is checked to open the timer.
		com.b.a.a.a.d.markOwned("timer");
		tap(list, 2);
		tap(list, 2);
		assertEquals(ActivityTimer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test // job 3: the first-use help shows once on the clock tab and closes on a tap
	public void helpPopupShowsOnceAndClosesOnTap() {
		AppStartTest.startHome();
		DialogPopup help = (DialogPopup) ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(com.solletor.alarmclock.R.string.help_intro), help.titleView.getText().toString());
		help.panel.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(help.isShowing());

		// After another start the same dialog is still the newest, so no second help popup was
		// made.
		AppContext.init(RuntimeEnvironment.getApplication());
		AppStartTest.startHome();
		assertSame(help, ShadowDialog.getLatestDialog());
	}

	@Test // job 4: happy, then yes, opens the store page
	public void ratingHappyOpensTheStorePage() {
		DialogPopup prompt = ratingPrompt();
		// The second button answers happy, then the positive button of the alert that follows says
		// yes.
		prompt.secondButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(prompt.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.solletor.alarmclock", store.getDataString());
	}

	@Test // job 4: unhappy, then yes, opens an e-mail to the feedback address
	public void ratingUnhappyOpensAnEmail() {
		DialogPopup prompt = ratingPrompt();
		// The first button answers unhappy.
		prompt.firstButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The send intent sits in EXTRA_INTENT of the started intent, as it does in a chooser
		// built by Intent.createChooser.
		Intent email = shadowOf(prompt.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(LayoutIds.feedbackEmail, email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test // job 4: don't ask again closes the prompt and it does not come back
	public void ratingDontAskAgainStopsIt() {
		DialogPopup prompt = ratingPrompt();
		// The third button is don't ask again; after another alarm and start the same dialog stays
		// the newest, so no new prompt appeared.
		prompt.thirdButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(prompt.isShowing());

		AlarmListFragment.pendingScrollIndex = AppContext.insertNewAlarm(0, RuntimeEnvironment.getApplication());
		AppStartTest.startHome();
		assertSame(prompt, ShadowDialog.getLatestDialog());
	}

	@Test // job 5: counters survive restarts; after five starts the splash waits 300 ms instead of 500
	public void usageCountersAreKept() {
		long firstStart = Long.parseLong(AppContext.stats.popupStore.getValue(CounterKey.firstStartTime.ordinal()));
		assertTrue(firstStart > 0);
		// Opening the tools tab here is what makes toolsFragmentCount 1 below.
		toolsList();
		Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
		// 350 ms lies between the 300 ms and 500 ms splash delays, so whether home has started
		// shows which delay applies; with one start it has not.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
		assertNull(shadowOf(splash).getNextStartedActivity());

		for (int i = 0; i < 5; i++)
			AppContext.init(RuntimeEnvironment.getApplication());
		assertEquals(6, AppContext.stats.getCount(CounterKey.startCount));
		assertEquals(1, AppContext.stats.getCount(CounterKey.toolsFragmentCount));
		assertEquals(firstStart, Long.parseLong(AppContext.stats.popupStore.getValue(CounterKey.firstStartTime.ordinal())));
		splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
		assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
