/*
 * Robolectric tests of the alarm list tab. Each test seeds alarms through
 * AppContext.insertNewAlarm or the settings stores, starts the home activity with
 * AppStartTest.startHome, switches to the second action bar tab and drives rows by clicks and
 * synthetic touches. Animations and delayed posts only run when the main looper is idled, so every
 * step that animates is followed by idle, with enough time for it to finish. Assertions read back
 * stored settings, the adapter's item order, row texts and colours, started intents, dialogs and
 * the next alarm clock held by the system AlarmManager.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The qualifiers give a 480 by 1600 dp screen, tall enough that the rows these tests reach are
 * laid out as children of the list, which row depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class AlarmListTest {

	/**
	 * Advances the paused main looper by ms, running every posted task and animation frame due in
	 * that time; animations only progress through this.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Inserts one alarm per template number, opens home, switches to the second tab and waits a
	 * second for the list's first layout. Adapter position 0 is the list header, so alarms start
	 * at position 1.
	 */
	static ListView alarmsTab(int... templates) {
		for (int t : templates)
			AppContext.insertNewAlarm(t, RuntimeEnvironment.getApplication());
		ActivityHome home = AppStartTest.startHome();
		home.getActionBar().selectTab(home.getActionBar().getTabAt(1));
		idle(1000);
		return home.alarmsAdapter.host.getView().findViewById(LayoutIds.alarmList);
	}

	/**
	 * position is an adapter position, while getChildAt wants an index among the laid-out
	 * children, hence the subtraction; a row scrolled out of view gives null.
	 */
	static View row(ListView list, int position) {
		idle(100);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Sends a DOWN and an UP at (1,1) through dispatchTouchEvent, so touch listeners see the
	 * gesture, which performClick would skip; the 400 ms lets an expand or collapse finish.
	 */
	static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		idle(400);
	}

	/**
	 * Alarm numbers in list order. The first entry, -1, stands in the header's place, so index i
	 * matches adapter position i.
	 */
	static String order() {
		return Arrays.toString(AlarmListFragment.getAlarmTimes().toArray());
	}

	/**
	 * The next alarm clock currently registered with the system AlarmManager; null when nothing is
	 * scheduled.
	 */
	static AlarmManager.AlarmClockInfo next() {
		return ((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock();
	}

	/**
	 * Reads the stored index of key for one alarm through a new AlarmPreferences rather than
	 * through AppContext.store.
	 */
	static int stored(int alarm, AlarmSettingKey key) {
		return new AlarmPreferences(RuntimeEnvironment.getApplication()).alarmSettings[alarm].getIndex(key.ordinal());
	}

	// Add an alarm through ActivityNewAlarm and a template; at 40 alarms the too-many dialog shows instead.
	@Test
	public void addAlarm() {
		ListView list = alarmsTab();
		ActivityHome home = (ActivityHome) ((AlarmListAdapter) list.getAdapter()).host.getActivity();
		// With no alarm inserted, the adapter holds only the header row.
		assertEquals(1, list.getAdapter().getCount());
		// The add button only starts ActivityNewAlarm; Robolectric does not launch it, so the test
		// builds it from the recorded intent.
		home.alarmsAdapter.host.getView().findViewById(LayoutIds.alarmListAddButton).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ActivityNewAlarm.class.getName(), next.getComponent().getClassName());
		ActivityNewAlarm newAlarm = Robolectric.buildActivity(ActivityNewAlarm.class, next).setup().get();
		assertEquals(home.getString(com.solletor.alarmclock.R.string.new_alarm_template_2_title), newAlarm.optionTitles[1].getText().toString());
		// Choosing the second template inserts the alarm, starts the time picker for the alarm now
		// mapped at position 1 and finishes ActivityNewAlarm.
		newAlarm.optionLayouts[1].performClick();
		idle(1000);
		Intent picker = shadowOf(newAlarm).getNextStartedActivity();
		assertEquals(ActivityPickerTimeCircle.class.getName(), picker.getComponent().getClassName());
		assertEquals(AppContext.store.mapSettings.getInt(1), picker.getIntExtra(ActivityPickerTimeCircle.alarmNumExtra, -1));
		assertTrue(newAlarm.isFinishing());
		// Pausing and resuming home reloads the list, which then holds the header and the new
		// alarm.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
		idle(100);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(home.getString(com.solletor.alarmclock.R.string.alarm_title_basic).toUpperCase(), text(row(list, 1), ResIds.alarmTitleText));
		// 39 more inserts on top of the existing alarm make 40, the count at which choosing a
		// template shows the too-many-alarms error instead.
		for (int i = 1; i < 40; i++)
			AppContext.insertNewAlarm(0, home);
		home.alarmsAdapter.host.getView().findViewById(LayoutIds.alarmListAddButton).performClick();
		newAlarm = Robolectric.buildActivity(ActivityNewAlarm.class, shadowOf(home).getNextStartedActivity()).setup().get();
		newAlarm.optionLayouts[0].performClick();
		idle(1000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(home.getString(StringResources2.err_too_many_alarms), shadowOf(dialog).getMessage().toString());
		assertFalse(newAlarm.isFinishing());
		// mapSettings value 0 holds the alarm count, still 40 after the refusal.
		assertEquals("40", AppContext.store.mapSettings.getValue(0));
		// The activity stays open until the error's positive button is pressed.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertTrue(newAlarm.isFinishing());
	}

	// The row toggle turns an alarm off and on: colours, stored state, the pushed label and the system alarm follow.
	@Test
	public void toggleOnOff() {
		// A 15-minute tempOffset is saved before the tab opens, so the row shows its pushed label
		// and the trigger time read below includes the push.
		AppContext.insertNewAlarm(1, RuntimeEnvironment.getApplication());
		int alarm = AppContext.store.mapSettings.getInt(1);
		AppContext.store.alarmSettings[alarm].saveString(AlarmSettingKey.tempOffset.ordinal(), "15");
		ListView list = alarmsTab();
		long due = next().getTriggerTime();
		assertEquals(View.VISIBLE, row(list, 1).findViewById(ResIds.alarmPushedText).getVisibility());
		// Toggling off stores off, greys the title, hides the label, clears the offset and leaves
		// no alarm scheduled.
		row(list, 1).findViewById(ResIds.alarmToggleImage).performClick();
		idle(600);
		assertEquals(OnOffState.off.ordinal(), stored(alarm, AlarmSettingKey.onOff));
		assertEquals(list.getResources().getColor(ColorIds.grey_light), ((TextView) row(list, 1).findViewById(ResIds.alarmTitleText)).getCurrentTextColor());
		assertEquals(View.GONE, row(list, 1).findViewById(ResIds.alarmPushedText).getVisibility());
		assertEquals(0, AppContext.scheduler.findAlarm(alarm).getTempOffset());
		assertNull(next());
		// Turning the alarm back on does not bring the push back: the new trigger is 15 * 60000 =
		// 900000 ms earlier than before, so 7:15 becomes 7:00.
		row(list, 1).findViewById(ResIds.alarmToggleImage).performClick();
		idle(600);
		assertEquals(OnOffState.on.ordinal(), stored(alarm, AlarmSettingKey.onOff));
		assertEquals(list.getResources().getColor(ResIds.alarmOrange), ((TextView) row(list, 1).findViewById(ResIds.alarmTitleText)).getCurrentTextColor());
		assertEquals(due - 15 * 60000, next().getTriggerTime());
	}

	// A row's button pane opens and closes; its buttons open the time picker, settings, tone picker and group choice.
	@Test
	public void buttonPane() {
		// Three alarms at positions 1 to 3, from templates 0, 1 and 2.
		ListView list = alarmsTab(0, 1, 2);
		ActivityHome home = (ActivityHome) ((AlarmListAdapter) list.getAdapter()).host.getActivity();
		int first = (int) list.getAdapter().getItem(1), last = (int) list.getAdapter().getItem(3);
		// Touching the drag area of the third row expands it and records its alarm number as
		// alarmNumExpanded.
		tap(row(list, 3).findViewById(ResIds.alarmDragLayout));
		assertEquals(last, AppContext.store.generalSettings.getInt(GeneralSettingKey.alarmNumExpanded.ordinal()));
		View pane = row(list, 3).findViewById(ResIds.alarmButtonLayout);
		assertTrue(pane.getHeight() > 0);
		// Each pane button starts one activity carrying the alarm number; building each activity
		// with setup also runs its start-up against that alarm.
		pane.findViewById(ResIds.buttonPaneOpen).performClick();
		Intent time = shadowOf(home).getNextStartedActivity();
		assertEquals(last, time.getIntExtra(ActivityPickerTimeCircle.alarmNumExtra, -1));
		Robolectric.buildActivity(ActivityPickerTimeCircle.class, time).setup();
		pane.findViewById(ResIds.buttonPaneEdit).performClick();
		Intent edit = shadowOf(home).getNextStartedActivity();
		assertEquals(last, edit.getIntExtra("MAPPED_NUM", -1));
		Robolectric.buildActivity(ActivitySettingsAlarm.class, edit).setup();
		pane.findViewById(ResIds.buttonPaneAudioLayout).performClick();
		Intent tone = shadowOf(home).getNextStartedActivity();
		assertEquals(ActivityPickerAudio.class.getName(), tone.getComponent().getClassName());
		assertEquals(last, tone.getIntExtra(ActivityPickerAudio.KEY_AUDIO_NUMBER, -1));
		Robolectric.buildActivity(ActivityPickerAudio.class, tone).setup();
		idle(500);
		pane.findViewById(ResIds.buttonPaneGroupLayout).performClick();
		// Item 2 of the group chooser stores group index 2 for the expanded alarm.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
		idle(400);
		assertEquals(2, stored(last, AlarmSettingKey.group));
		// Putting the first alarm into group 2 as well moves it to position 2, directly above the
		// last alarm, which stays at 3.
		tap(row(list, 1).findViewById(ResIds.alarmDragLayout));
		row(list, 1).findViewById(ResIds.buttonPaneGroupLayout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
		idle(400);
		assertEquals(last, (int) list.getAdapter().getItem(3));
		assertEquals(first, (int) list.getAdapter().getItem(2));
		// Touching the expanded row again collapses it: alarmNumExpanded becomes -1 and the pane's
		// height 0.
		tap(row(list, 2).findViewById(ResIds.alarmDragLayout));
		assertEquals(-1, AppContext.store.generalSettings.getInt(GeneralSettingKey.alarmNumExpanded.ordinal()));
		assertEquals(0, row(list, 2).findViewById(ResIds.alarmButtonLayout).getHeight());
	}

	// Copy into an insert slot, move (refused with one alarm), and Back leaving insert mode.
	@Test
	public void copyAndMove() {
		// A single alarm from template 2.
		ListView list = alarmsTab(2);
		ActivityHome home = (ActivityHome) ((AlarmListAdapter) list.getAdapter()).host.getActivity();
		int alarm = (int) list.getAdapter().getItem(1);
		tap(row(list, 1).findViewById(ResIds.alarmDragLayout));
		// Move is refused while the list holds just one alarm.
		row(list, 1).findViewById(ResIds.buttonPaneMove).performClick();
		assertEquals(home.getString(StringResources2.err_move_one), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Copy enters insert mode; tapping the slot above row 1 places the copy first, giving [-1,
		// copy, original].
		row(list, 1).findViewById(ResIds.buttonPaneCopy).performClick();
		idle(1000);
		View slot = row(list, 1).findViewById(ResIds.insertAboveLayout);
		assertEquals(View.VISIBLE, slot.getVisibility());
		slot.findViewById(ResIds.insertText).performClick();
		idle(1500);
		assertEquals(3, list.getAdapter().getCount());
		int copy = (int) list.getAdapter().getItem(1);
		assertEquals("[-1, " + copy + ", " + alarm + "]", order());
		// The copy takes the original's name.
		assertEquals(AppContext.store.alarmSettings[alarm].getValue(AlarmSettingKey.name.ordinal()), AppContext.store.alarmSettings[copy].getValue(AlarmSettingKey.name.ordinal()));
		tap(row(list, 1).findViewById(ResIds.alarmDragLayout));
		// Moving the copy, now at row 1, into the slot below row 2 puts it after the original.
		row(list, 1).findViewById(ResIds.buttonPaneMove).performClick();
		idle(1000);
		row(list, 2).findViewById(ResIds.insertBelowLayout).findViewById(ResIds.insertText).performClick();
		idle(1500);
		assertEquals("[-1, " + alarm + ", " + copy + "]", order());
		tap(row(list, 1).findViewById(ResIds.alarmDragLayout));
		row(list, 1).findViewById(ResIds.buttonPaneCopy).performClick();
		idle(1000);
		assertEquals(View.VISIBLE, row(list, 2).findViewById(ResIds.insertBelowLayout).getVisibility());
		// While insert mode is showing, Back only leaves insert mode: home stays open, the slots
		// hide and the order is unchanged.
		home.onBackPressed();
		idle(1000);
		assertFalse(home.isFinishing());
		assertEquals(View.GONE, row(list, 2).findViewById(ResIds.insertBelowLayout).getVisibility());
		assertEquals("[-1, " + alarm + ", " + copy + "]", order());
	}

	// The pane's delete button removes the alarm.
	@Test
	public void deleteAlarm() {
		ListView list = alarmsTab(0, 1);
		int kept = (int) list.getAdapter().getItem(2);
		// Deletes the alarm at row 1; two seconds of looper time let the removal finish, after
		// which only the second alarm remains and it is still scheduled.
		tap(row(list, 1).findViewById(ResIds.alarmDragLayout));
		row(list, 1).findViewById(ResIds.buttonPaneDelete).performClick();
		idle(2000);
		assertEquals("[-1, " + kept + "]", order());
		assertEquals(2, list.getAdapter().getCount());
		assertNotNull(next());
	}

	// A group header's menu turns the group on and off and renames it with recent names.
	@Test
	public void groupMenu() {
		// Both alarms are put in group 1 before the tab opens, so they share one group header.
		for (int t = 0; t < 2; t++)
			AppContext.store.alarmSettings[AppContext.store.mapSettings.getInt(AppContext.insertNewAlarm(t, RuntimeEnvironment.getApplication()) + 1)].saveIndex(AlarmSettingKey.group.ordinal(), 1);
		ListView list = alarmsTab();
		int a = (int) list.getAdapter().getItem(1), b = (int) list.getAdapter().getItem(2);
		View header = row(list, 1).findViewById(ResIds.alarmGroupLayout);
		// Only the first row of a group shows the header.
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(View.GONE, row(list, 2).findViewById(ResIds.alarmGroupLayout).getVisibility());
		header.performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// Group off stores off for every alarm in the group, leaving no alarm scheduled; group on
		// reverses it.
		menu.getMenu().performIdentifierAction(IdResources.action_group_off, 0);
		idle(600);
		assertEquals(OnOffState.off.ordinal(), stored(a, AlarmSettingKey.onOff));
		assertEquals(OnOffState.off.ordinal(), stored(b, AlarmSettingKey.onOff));
		assertNull(next());
		menu.getMenu().performIdentifierAction(IdResources.action_group_on, 0);
		idle(600);
		assertEquals(OnOffState.on.ordinal(), stored(b, AlarmSettingKey.onOff));
		assertNotNull(next());
		// Rename opens ActivityHome's static namePicker. Dismissing it saves the typed name as
		// group 1's name, which the header shows upper-cased.
		menu.getMenu().performIdentifierAction(IdResources.action_group_rename, 0);
		NamePickerDialog picker = ActivityHome.namePicker;
		assertTrue(picker.isShowing());
		picker.nameInput.setText("Work");
		picker.dismiss();
		idle(100);
		assertEquals("WORK", text(row(list, 1), ResIds.alarmGroupText));
		assertEquals("Work", AppContext.store.generalSettings.getGroupNames()[1]);
		row(list, 1).findViewById(ResIds.alarmGroupLayout).performClick();
		menu = ShadowPopupMenu.getLatestPopupMenu();
		menu.getMenu().performIdentifierAction(IdResources.action_group_rename, 0);
		// Typing W after the earlier rename offers Work as the first suggestion.
		ActivityHome.namePicker.nameInput.setText("W");
		assertEquals("Work", ActivityHome.namePicker.nameInput.getAdapter().getItem(0));
	}

	// The list header mutes all alarms (asking first) and opens the general settings.
	@Test
	public void listHeader() {
		ListView list = alarmsTab(1);
		ActivityHome home = (ActivityHome) ((AlarmListAdapter) list.getAdapter()).host.getActivity();
		// Muting asks first; the negative answer leaves muteOn off.
		row(list, 0).findViewById(ResIds.muteButton).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(StringResources2.mute_prompt), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(OnOffState.off.ordinal(), AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal()));
		row(list, 0).findViewById(ResIds.muteButton).performClick();
		// The positive answer mutes: the button becomes selected and the alarm row's title becomes
		// the muted text.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals(OnOffState.on.ordinal(), AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal()));
		assertTrue(row(list, 0).findViewById(ResIds.muteButton).isSelected());
		assertEquals(home.getString(StringResources2.clock_time_alarm_muted), text(row(list, 1), ResIds.alarmTitleText));
		// reset clears the recorded dialogs, so the null check proves that unmuting asks nothing.
		ShadowAlertDialog.reset();
		row(list, 0).findViewById(ResIds.muteButton).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(OnOffState.off.ordinal(), AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal()));
		// The header's settings button opens ActivitySettingsGeneral.
		row(list, 0).findViewById(ResIds.settingsButton).performClick();
		assertEquals(ActivitySettingsGeneral.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	// Each row shows its alarm's time (12/24 h), name, days, icon, colour, extra line and pushed/pulled/skipped label.
	@Test
	public void rowTexts() {
		// Each row holds: hour, minute, am or pm, the days as seven marks from Sunday with X for
		// on, tempOffset in minutes (negative pulls forward), and the ms added to now for
		// lastDisableTime.
		String[][] rows = {{"6", "5", "pm", ".XXXXX.", "15", "0"}, {"7", "0", "am", "XXXXXXX", "-10", "0"}, {"7", "0", "am", "X.....X", "0", "86400000"}, {"12", "30", "am", "X.X....", "0", "0"}};
		// Templates and row sizes; the second row uses the compact size.
		int[] templates = {2, 0, 1, 1}, sizes = {TextSize.extrLarge.ordinal(), TextSize.compact.ordinal(), TextSize.normal.ordinal(), TextSize.extrLarge.ordinal()};
		for (int i = 0; i < 4; i++) {
			SettingsStore s = AppContext.store.alarmSettings[AppContext.store.mapSettings.getInt(AppContext.insertNewAlarm(templates[i], RuntimeEnvironment.getApplication()) + 1)];
			s.setString(AlarmSettingKey.hour.ordinal(), rows[i][0]);
			s.setString(AlarmSettingKey.minute.ordinal(), rows[i][1]);
			s.setIndex(AlarmSettingKey.amPm.ordinal(), AmPm.valueOf(rows[i][2]).ordinal());
			s.setString(AlarmSettingKey.days.ordinal(), rows[i][3]);
			s.setString(AlarmSettingKey.tempOffset.ordinal(), rows[i][4]);
			// A lastDisableTime 86400000 ms (one day) ahead of now shows as Alarm skipped, as row
			// 3 checks.
			s.setString(AlarmSettingKey.lastDisableTime.ordinal(), String.valueOf(System.currentTimeMillis() + Long.valueOf(rows[i][5])));
			s.setIndex(AlarmSettingKey.viewSize.ordinal(), sizes[i]);
		}
		// The alarm at position 1 gets a pre-alarm and the addition challenge, both listed in its
		// extra line. The one at position 4 has its alarm sound switched off, which its extra line
		// shows as Silent.
		SettingsStore a = AppContext.store.alarmSettings[AppContext.store.mapSettings.getInt(1)];
		a.setIndex(AlarmSettingKey.preAlarmEnabled.ordinal(), OnOffState.on.ordinal());
		a.setIndex(AlarmSettingKey.challengeType.ordinal(), ChallengeType.addition.ordinal());
		AppContext.store.alarmSettings[AppContext.store.mapSettings.getInt(4)].setIndex(AlarmSettingKey.alarmEnabled.ordinal(), OnOffState.off.ordinal());
		a.commit();
		ListView list = alarmsTab();
		View row = row(list, 1);
		Context c = list.getContext();
		// In 12-hour mode, row 1 splits 6:05 pm into the hour field 6, the rest :05 and PM, and
		// its tempOffset of 15 reads Pushed back by 15 minutes.
		assertEquals("6 :05 PM " + c.getString(R.string.alarm_title_important).toUpperCase() + " " + c.getString(R.string.alarm_weekdays) + " Pushed back by 15 minutes", text(row, ResIds.alarmTimeSecondText) + " " + text(row, ResIds.alarmTimeFirstText) + " " + text(row, ResIds.alarmAmPmText) + " " + text(row, ResIds.alarmTitleText) + " " + text(row, ResIds.alarmDaysText) + " " + text(row, ResIds.alarmPushedText));
		assertEquals("Snoozed until 6:13, Pre-alarm at 6:00, Volume Full, Vibration, Hard Challenge " + c.getString(R.string.s_game_type_addition) + ", ALEXBEROZA DRIVE", text(row, ResIds.alarmExtraText));
		assertEquals(ResIds.alarmGraphic5, shadowOf(((ImageView) row.findViewById(ResIds.alarmGraphicImage)).getDrawable()).getCreatedFromResId());
		assertEquals(list.getResources().getColor(ResIds.alarmRed), ((TextView) row.findViewById(ResIds.alarmTitleText)).getCurrentTextColor());
		// The compact row puts its time in the title field, and its tempOffset of -10 reads Pulled
		// forward by 10 minutes.
		assertEquals("7:00 AM " + c.getString(R.string.alarm_title_gentle).toUpperCase() + " " + c.getString(R.string.alarm_every_day) + " Pulled forward by 10 minutes", text(row(list, 2), ResIds.alarmTitleText) + " " + text(row(list, 2), ResIds.alarmDaysText) + " " + text(row(list, 2), ResIds.alarmPushedText));
		assertEquals(c.getString(R.string.alarm_weekends) + " Alarm skipped", text(row(list, 3), ResIds.alarmDaysText) + " " + text(row(list, 3), ResIds.alarmPushedText));
		// The skipped row hides its extra line; row 4 has a zero offset, so its pushed label is
		// hidden.
		assertEquals(View.GONE, row(list, 3).findViewById(ResIds.alarmExtraText).getVisibility());
		assertEquals("sun  TUE Snoozed until 12:50, Silent", text(row(list, 4), ResIds.alarmDaysText) + " " + text(row(list, 4), ResIds.alarmExtraText));
		assertEquals(View.GONE, row(list, 4).findViewById(ResIds.alarmPushedText).getVisibility());
		// After switching to 24-hour time and rebinding the rows, 6:05 pm reads 18 and :05 with an
		// empty AM/PM field, and the compact row shows 07:00.
		AppContext.store.generalSettings.saveIndex(GeneralSettingKey.time24Hour.ordinal(), TimeFormatMode.on.ordinal());
		((AlarmListAdapter) list.getAdapter()).notifyDataSetChanged();
		assertEquals("18:05 07:00 " + c.getString(R.string.alarm_title_gentle).toUpperCase(), text(row(list, 1), ResIds.alarmTimeSecondText) + text(row(list, 1), ResIds.alarmTimeFirstText) + text(row(list, 1), ResIds.alarmAmPmText) + " " + text(row(list, 2), ResIds.alarmTitleText));
	}
}
