/*
 * Drives the settings screens through their own widgets and checks what reaches storage. An alarm
 * row is opened from ActivityHome, or ActivitySettingsAlarm is started directly for a slot. Rows
 * are found by title, option and icon rows are set through their choices, dials are touched at
 * computed angles, and toggles answer the dialogs they raise. Each test closes the activity with
 * pause, stop and destroy before reading a fresh AlarmPreferences, so the assertions see what was
 * written out, not the screen's memory. The last test does the same for ActivitySettingsGeneral
 * and the intents and dialogs its action rows open.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	final Application app = RuntimeEnvironment.getApplication();

	static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

	/**
	 * A down and an up at (1,1) in v's own coordinates, dispatched straight to v.
	 */
	static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Opens the alarm list tab and taps the first row so its button pane shows. */
	static View expandFirstRow(ActivityHome home) {
		// Navigation item 1 is the alarm list; it gets a second of looper time before its rows are
		// read.
		home.getActionBar().setSelectedNavigationItem(1);
		idle(1000);
		ListView list = home.findViewById(LayoutIds.alarmList);
		// Only rows that hold a drag layout count as alarm rows. The first one is tapped, and
		// after another second the holder kept as its tag gives the button panel; a list without
		// such a row ends the test with an AssertionError.
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getChildAt(i).findViewById(ResIds.alarmDragLayout) != null) {
				tap(list.getChildAt(i).findViewById(ResIds.alarmDragLayout));
				idle(1000);
				return ((AlarmViewHolder) list.getChildAt(i).getTag()).buttonPanel;
			}
		throw new AssertionError("no alarm row");
	}

	static View row(ActivitySettingsAlarm a, int title) {
		// Matches adapter items by title string and builds a fresh view for the match with no
		// convertView; a title the adapter does not list returns null, which
		// timerSlotHasNoNameGroupIconOrSizeRows relies on.
		for (int i = 0; i < a.adapter.items.length; i++)
			if (a.adapter.items[i].title.equals(a.getString(title))) return a.adapter.getView(i, null, a.listView);
		return null;
	}

	static void choose(View row, int headerId, int index) {
		// Clicking the header opens the row's choices. Option rows keep them in optionRowChoices
		// and icon rows in iconRowChoices, and index picks a child, so it must be below that
		// group's child count.
		row.findViewById(headerId).performClick();
		((ViewGroup) row.findViewById(headerId == LayoutIds.optionRowHeader ? LayoutIds.optionRowChoices : LayoutIds.iconRowChoices)).getChildAt(index).performClick();
	}

	/**
	 * A new AlarmPreferences is built from the application each time, so values come from storage
	 * rather than from the open activity.
	 */
	AlarmSettings saved(int slot) { return new AlarmPreferences(app).alarmSettings[slot]; }

	@Test
	public void alarmRowOpensSettingsWhereNameGroupIconColourAndSizeAreSaved() throws Exception {
		// insertNewAlarm returns the new row's position, and mapSettings holds its slot as a
		// string at position + 1; newAlarm below does the same.
		int slot = Integer.valueOf(AppContext.store.mapSettings.getValue(AppContext.insertNewAlarm(0, app) + 1));
		ActivityHome home = AppStartTest.startHome();
		expandFirstRow(home).findViewById(ResIds.buttonPaneEdit).performClick();
		ActivityController<ActivitySettingsAlarm> c = Robolectric.buildActivity(ActivitySettingsAlarm.class, shadowOf(home).getNextStartedActivity()).setup();
		ActivitySettingsAlarm a = c.get();
		idle(100);
		// The edit button started the settings screen for the same slot.
		assertEquals(slot, a.mappedNum);

		row(a, StringResources2.s_name).findViewById(LayoutIds.settings_action_clickable).performClick();
		NamePickerDialog names = (NamePickerDialog) ShadowDialog.getLatestDialog();
		// The typed name takes effect through dismiss: afterwards the header shows it and it is
		// among the recent alarm names.
		names.nameInput.setText("Gym");
		names.dismiss();
		assertEquals("Gym", ((TextView) a.findViewById(ResIds.headerTitle)).getText().toString());
		assertTrue(java.util.Arrays.asList(AppContext.getRecentStrings(NamePickerKind.alarms)).contains("Gym"));
		choose(row(a, StringResources2.s_group), LayoutIds.optionRowHeader, 2);
		choose(row(a, StringResources2.s_app_icon), LayoutIds.iconRowHeader, 3);
		choose(row(a, StringResources2.s_app_color), LayoutIds.iconRowHeader, AlarmColor.blue.ordinal());
		// Item 2 of the adapter is cast to ToggleSettingRow and carries the chosen colour.
		assertEquals(AlarmColor.blue, ((ToggleSettingRow) a.adapter.items[2]).themeColor);
		choose(row(a, StringResources2.s_app_view_size), LayoutIds.optionRowHeader, 2);
		// The time is taken before the activity closes; a lastDisableTime at least this large
		// shows the slot was written during the close.
		long left = System.currentTimeMillis();
		c.pause().stop().destroy();

		AlarmSettings s = saved(slot);
		assertEquals("Gym", s.getValue(AlarmSettingKey.name.ordinal()));
		assertEquals(2, s.getIndex(AlarmSettingKey.group.ordinal()));
		assertEquals(3, s.getIndex(AlarmSettingKey.graphic.ordinal()));
		assertEquals(AlarmColor.blue.ordinal(), s.getIndex(AlarmSettingKey.color.ordinal()));
		assertEquals(2, s.getIndex(AlarmSettingKey.viewSize.ordinal()));
		assertTrue(Long.parseLong(s.getValue(AlarmSettingKey.lastDisableTime.ordinal())) >= left);
	}

	ActivityController<ActivitySettingsAlarm> open(int slot) {
		// MAPPED_NUM carries the slot; the 100 ms idle lets the screen's posted work run before
		// rows are read.
		ActivityController<ActivitySettingsAlarm> c = Robolectric.buildActivity(ActivitySettingsAlarm.class, new Intent(app, ActivitySettingsAlarm.class).putExtra("MAPPED_NUM", slot)).setup();
		idle(100);
		return c;
	}

	int newAlarm() { return Integer.valueOf(AppContext.store.mapSettings.getValue(AppContext.insertNewAlarm(0, app) + 1)); }

	/** Touches a dial view at clock angle degrees (0 = twelve) and radius r times its outer ring radius. */
	static void touchDial(View v, int action, float degrees, float r) {
		// Works in v's pixels. The ring diameter d is 87% of the smaller side with integer
		// division, so a 333 px side gives 333 * 87 / 100 = 289. The touch lies r·d/2 from the
		// centre, to the right by the sine and upward by the cosine of the angle: 90 degrees at r
		// = 0.5 lands 72.25 px right of the centre, level with it.
		float d = Math.min(v.getWidth(), v.getHeight()) * 87 / 100, x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		double t = Math.toRadians(degrees);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + (float) (Math.sin(t) * r * d / 2), y - (float) (Math.cos(t) * r * d / 2), 0));
	}

	static void dial(View v, float degrees, float r) {
		View root = v.getRootView();
		// Measures and lays out the whole window at exactly 480 × 800, so v has a real width and
		// height before touchDial derives the centre and ring from them.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		touchDial(v, MotionEvent.ACTION_DOWN, degrees, r);
		touchDial(v, MotionEvent.ACTION_UP, degrees, r);
	}

	@Test
	public void timerSlotHasNoNameGroupIconOrSizeRows() {
		// The timer uses AlarmType.timer's ordinal as its slot; its screen lists colour and tone
		// rows but none of the name, group, icon or size rows.
		ActivitySettingsAlarm a = open(AlarmType.timer.ordinal()).get();
		assertNull(row(a, StringResources2.s_name));
		assertNull(row(a, StringResources2.s_group));
		assertNull(row(a, StringResources2.s_app_icon));
		assertNull(row(a, StringResources2.s_app_view_size));
		assertNotNull(row(a, StringResources2.s_app_color));
		assertNotNull(row(a, StringResources2.s_tone_tone));
	}

	@Test
	public void toneOffAsksFirstAndToneRowsSaveToTheToneRecord() {
		int slot = newAlarm();
		ActivityController<ActivitySettingsAlarm> c = open(slot);
		ActivitySettingsAlarm a = c.get();
		// Switching the tone row raises the vibration-off-or-silence question; the negative answer
		// leaves the alarm tone off and vibration on, as read back below.
		row(a, StringResources2.s_tone).findViewById(LayoutIds.toggleRowBackground).performClick();
		android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(StringResources2.dialog_vibration_off_or_silence), shadowOf(ask).getMessage().toString());
		ask.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(100);
		// The tone row starts ActivityPickerAudio with the alarm kind and this slot as extras.
		row(a, StringResources2.s_tone_tone).findViewById(LayoutIds.settings_action_clickable).performClick();
		Intent picker = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityPickerAudio.class.getName(), picker.getComponent().getClassName());
		assertEquals(AlarmKind.alarm.ordinal(), picker.getIntExtra(ActivityPickerAudio.KEY_PICKER_TYPE, -1));
		assertEquals(slot, picker.getIntExtra(ActivityPickerAudio.KEY_AUDIO_NUMBER, -1));
		// Volume and fade go to the even-key tone record, not to the alarm's own settings.
		choose(row(a, StringResources2.s_tone_volume_api23), LayoutIds.optionRowHeader, VolumeLevel.v4.ordinal());
		choose(row(a, StringResources2.s_tone_fade_in), LayoutIds.optionRowHeader, SnoozeInterval.sec30.ordinal());
		long left = System.currentTimeMillis();
		c.pause().stop().destroy();

		AlarmPreferences saved = new AlarmPreferences(app);
		assertEquals(OnOffState.off.ordinal(), saved.alarmSettings[slot].getIndex(AlarmSettingKey.alarmEnabled.ordinal()));
		assertEquals(OnOffState.on.ordinal(), saved.alarmSettings[slot].getIndex(AlarmSettingKey.alarmVibeEnabled.ordinal()));
		assertEquals(VolumeLevel.v4.ordinal(), saved.extraSettings[saved.evenKey(slot)].getIndex(ToneKey.volume.ordinal()));
		assertEquals(SnoozeInterval.sec30.ordinal(), saved.extraSettings[saved.evenKey(slot)].getIndex(ToneKey.fade.ordinal()));
		assertTrue(Long.parseLong(saved.alarmSettings[slot].getValue(AlarmSettingKey.lastDisableTime.ordinal())) >= left);
	}

	@Test
	public void vibrationOffWarnsWhileToneIsOffAndPatternIsSaved() {
		int slot = newAlarm();
		// Vibration is turned on in storage before the screen opens.
		AppContext.store.alarmSettings[slot].saveIndex(AlarmSettingKey.alarmVibeEnabled.ordinal(), OnOffState.on.ordinal());
		ActivityController<ActivitySettingsAlarm> c = open(slot);
		ActivitySettingsAlarm a = c.get();
		// The pattern is chosen first; then the tone row and the vibration row are toggled, and
		// the vibration row raises the same warning. The negative answer ends with the tone on,
		// vibration off and the chosen pattern kept.
		choose(row(a, StringResources2.s_vibe_pattern), LayoutIds.iconRowHeader, VibratePattern.varied.ordinal());
		row(a, StringResources2.s_tone).findViewById(LayoutIds.toggleRowBackground).performClick();
		row(a, StringResources2.s_vibe_vibration).findViewById(LayoutIds.toggleRowBackground).performClick();
		android.app.AlertDialog warn = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(StringResources2.dialog_vibration_off_or_silence), shadowOf(warn).getMessage().toString());
		warn.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(100);
		c.pause().stop().destroy();

		AlarmSettings s = saved(slot);
		assertEquals(OnOffState.on.ordinal(), s.getIndex(AlarmSettingKey.alarmEnabled.ordinal()));
		assertEquals(OnOffState.off.ordinal(), s.getIndex(AlarmSettingKey.alarmVibeEnabled.ordinal()));
		assertEquals(VibratePattern.varied.ordinal(), s.getIndex(AlarmSettingKey.alarmVibePulse.ordinal()));
	}

	@Test
	public void preAlarmRowsSaveAndTheBroadcastMovesToThePreAlarm() {
		int slot = newAlarm();
		// the alarm's hour moves at least five hours away from now, so its pre-alarm time is still ahead
		AppContext.store.alarmSettings[slot].saveString(AlarmSettingKey.hour.ordinal(), String.valueOf((java.util.Calendar.getInstance().get(java.util.Calendar.HOUR) + 6) % 12));
		ActivityController<ActivitySettingsAlarm> c = open(slot);
		ActivitySettingsAlarm a = c.get();
		// The scheduler's next alarm time is read before any change; the final assert expects the
		// broadcast 15 minutes before it, plus 1 ms.
		long alarmTime = AppContext.scheduler.nextAlarmTime;
		row(a, StringResources2.s_pre_alarm).findViewById(LayoutIds.toggleRowBackground).performClick();
		row(a, StringResources2.s_pre_alarm_offset).findViewById(LayoutIds.settings_action_clickable).performClick();
		MinutePickerDialog minutes = (MinutePickerDialog) ShadowDialog.getLatestDialog();
		// The minute dial is touched at 270 degrees, the nine o'clock position, at 0.9 of the ring
		// radius; the offset saved from that touch is 15.
		dial(minutes.clockView, 360 - 15 * 6, 0.9f);
		minutes.confirmButton.performClick();
		idle(1000);
		// Pre-alarm volume and fade go to the odd-key tone record.
		choose(row(a, StringResources2.s_pre_alarm_volume), LayoutIds.optionRowHeader, VolumeLevel.full.ordinal());
		choose(row(a, StringResources2.s_pre_alarm_fade_in), LayoutIds.optionRowHeader, SnoozeInterval.min1.ordinal());
		row(a, StringResources2.s_pre_alarm_tone).findViewById(LayoutIds.settings_action_clickable).performClick();
		// The pre-alarm tone row opens the same picker, with the pre-alarm kind.
		assertEquals(AlarmKind.preAlarm.ordinal(), shadowOf(a).getNextStartedActivity().getIntExtra(ActivityPickerAudio.KEY_PICKER_TYPE, -1));
		c.pause().stop().destroy();

		AlarmPreferences saved = new AlarmPreferences(app);
		assertEquals(OnOffState.on.ordinal(), saved.alarmSettings[slot].getIndex(AlarmSettingKey.preAlarmEnabled.ordinal()));
		assertEquals(15, saved.alarmSettings[slot].getInt(AlarmSettingKey.preAlarmOffset.ordinal()));
		assertEquals(VolumeLevel.full.ordinal(), saved.extraSettings[saved.oddKey(slot)].getIndex(ToneKey.volume.ordinal()));
		assertEquals(SnoozeInterval.min1.ordinal(), saved.extraSettings[saved.oddKey(slot)].getIndex(ToneKey.fade.ordinal()));
		android.app.AlarmManager am = app.getSystemService(android.app.AlarmManager.class);
		assertEquals(alarmTime - 15 * 60000 + 1, shadowOf(am).getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void snoozeRowsAndLimitPickerSave() {
		int slot = newAlarm();
		ActivityController<ActivitySettingsAlarm> c = open(slot);
		ActivitySettingsAlarm a = c.get();
		choose(row(a, StringResources2.s_snooze_flip), LayoutIds.optionRowHeader, 0);
		choose(row(a, StringResources2.s_snooze_change), LayoutIds.optionRowHeader, 1);
		choose(row(a, StringResources2.s_snooze_time), LayoutIds.optionRowHeader, SnoozeDuration.min3.ordinal());
		choose(row(a, StringResources2.s_snooze_tone), LayoutIds.optionRowHeader, 0);
		row(a, StringResources2.s_snooze_limit).findViewById(LayoutIds.settings_action_clickable).performClick();
		MinutePickerDialog minutes = (MinutePickerDialog) ShadowDialog.getLatestDialog();
		// A touch at 120 degrees, the four o'clock position, gives a limit of 20 minutes at 6
		// degrees per minute; setting a limit also leaves snooze enabled.
		dial(minutes.clockView, 20 * 6, 0.9f);
		minutes.confirmButton.performClick();
		idle(1000);
		c.pause().stop().destroy();

		AlarmSettings s = saved(slot);
		assertEquals(0, s.getIndex(AlarmSettingKey.snoozeFlip.ordinal()));
		assertEquals(1, s.getIndex(AlarmSettingKey.snoozeAllowChangeDuring.ordinal()));
		assertEquals(SnoozeDuration.min3.ordinal(), s.getIndex(AlarmSettingKey.snoozeDuration.ordinal()));
		assertEquals(0, s.getIndex(AlarmSettingKey.snoozePreAlarm.ordinal()));
		assertEquals(20, s.getInt(AlarmSettingKey.snoozeLimit.ordinal()));
		assertEquals(OnOffState.on.ordinal(), s.getIndex(AlarmSettingKey.snoozeEnabled.ordinal()));
	}

	@Test
	public void challengeRowsSaveAndTestOpensTheChallenge() {
		int slot = newAlarm();
		ActivityController<ActivitySettingsAlarm> c = open(slot);
		ActivitySettingsAlarm a = c.get();
		// The toggle turns the challenge on; the test row opens the chosen challenge as a dialog
		// after a second of looper time, and that dialog is dismissed before the activity closes.
		row(a, StringResources2.s_game).findViewById(LayoutIds.toggleRowBackground).performClick();
		choose(row(a, StringResources2.s_game_type), LayoutIds.optionRowHeader, ChallengeType.addition.ordinal());
		choose(row(a, StringResources2.s_game_diff), LayoutIds.optionRowHeader, ChallengeDifficulty.diff3.ordinal());
		choose(row(a, StringResources2.s_game_length), LayoutIds.optionRowHeader, ChallengeLength.len2.ordinal());
		row(a, StringResources2.s_game_test).findViewById(LayoutIds.settings_action_clickable).performClick();
		idle(1000);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AdditionChallenge);
		ShadowDialog.getLatestDialog().dismiss();
		c.pause().stop().destroy();

		AlarmSettings s = saved(slot);
		assertEquals(OnOffState.on.ordinal(), s.getIndex(AlarmSettingKey.challengeEnabled.ordinal()));
		assertEquals(ChallengeType.addition.ordinal(), s.getIndex(AlarmSettingKey.challengeType.ordinal()));
		assertEquals(ChallengeDifficulty.diff3.ordinal(), s.getIndex(AlarmSettingKey.challengeDiff.ordinal()));
		assertEquals(ChallengeLength.len2.ordinal(), s.getIndex(AlarmSettingKey.challengeLength.ordinal()));
	}

	@Test
	public void advancedDurationAndDisplaySaveAndSleepIsRefusedWithoutTone() {
		int slot = newAlarm();
		// With the alarm tone off, choosing allowSleep is refused with the dim-without-tone
		// message and the stored display mode stays keepOn, while the last duration option is
		// saved as chosen.
		AppContext.store.alarmSettings[slot].saveIndex(AlarmSettingKey.alarmEnabled.ordinal(), OnOffState.off.ordinal());
		ActivityController<ActivitySettingsAlarm> c = open(slot);
		ActivitySettingsAlarm a = c.get();
		choose(row(a, StringResources2.s_advanced_duration), LayoutIds.optionRowHeader, AlarmDurationLimit.values().length - 1);
		choose(row(a, StringResources2.s_advanced_display), LayoutIds.optionRowHeader, AlertDisplayMode.allowSleep.ordinal());
		assertEquals(a.getString(StringResources2.dialog_allow_dim_no_alarm_tone), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		c.pause().stop().destroy();

		AlarmSettings s = saved(slot);
		assertEquals(AlarmDurationLimit.values().length - 1, s.getIndex(AlarmSettingKey.alarmDuration.ordinal()));
		assertEquals(AlertDisplayMode.keepOn.ordinal(), s.getIndex(AlarmSettingKey.alertDisplay.ordinal()));
	}

	@Test
	public void timePickerSetsTimeDaysPreAlarmAndSnoozeLimitAndTheListShowsIt() {
		int slot = newAlarm();
		ActivityHome home = AppStartTest.startHome();
		// buttonPaneOpen starts ActivityPickerTimeCircle for the alarm row; two seconds of looper
		// time pass before its circle is touched.
		expandFirstRow(home).findViewById(ResIds.buttonPaneOpen).performClick();
		ActivityController<ActivityPickerTimeCircle> c = Robolectric.buildActivity(ActivityPickerTimeCircle.class, shadowOf(home).getNextStartedActivity()).setup();
		ActivityPickerTimeCircle t = c.get();
		idle(2000);
		View circle = (View) t.circleView;
		// In touchDial's angles, 90 degrees is three o'clock and 180 is six o'clock, each touched
		// at a different fraction of the ring radius.
		dial(circle, 90, 0.5f);
		dial(circle, 180, 0.85f);
		dial(circle, 180, 0.1f);
		t.nextButton.performClick();
		t.nextButton.performClick();
		t.prevButton.performClick();
		// The touches and the next, next, prev buttons leave the digits at 3 and 31; the
		// days-column child tapped next leaves the stored days value six characters long once its
		// '.' characters are removed.
		assertEquals("3", t.digitViews[1].getText().toString());
		assertEquals("31", t.digitViews[2].getText().toString() + t.digitViews[3].getText());
		((ViewGroup) t.findViewById(LayoutIds.daysColumn)).getChildAt(3).performClick();
		// A radius factor of 1.15 lands outside the ring diameter that touchDial works from; these
		// four touches set the pre-alarm offset and snooze limit, which are read back as 10 and
		// 20.
		dial(circle, 213, 1.15f);
		dial(circle, 21 * 6, 0.85f);
		dial(circle, 147, 1.15f);
		dial(circle, 51 * 6, 0.85f);
		c.pause().stop().destroy();

		AlarmSettings s = saved(slot);
		assertEquals("3", s.getValue(AlarmSettingKey.hour.ordinal()));
		assertEquals("31", s.getValue(AlarmSettingKey.minute.ordinal()));
		assertEquals(AmPm.pm.ordinal(), s.getIndex(AlarmSettingKey.amPm.ordinal()));
		assertEquals(6, s.getValue(AlarmSettingKey.days.ordinal()).replace(".", "").length());
		assertEquals(10, s.getInt(AlarmSettingKey.preAlarmOffset.ordinal()));
		assertEquals(20, s.getInt(AlarmSettingKey.snoozeLimit.ordinal()));
		// Reading the list through a fresh home screen checks the saved time rather than the
		// picker's state.
		AlarmViewHolder shown = (AlarmViewHolder) ((View) expandFirstRow(AppStartTest.startHome()).getParent()).getTag();
		assertEquals("3:31PM", "" + shown.hoursText.getText() + shown.minutesText.getText() + shown.amPmText.getText());
	}

	@Test
	public void generalSettingsSaveClockWeekAndAppAndSendReportAndCredits() throws Exception {
		// A package with application info is installed so the app picker has an entry to list;
		// item 0 of that list is expected to be this package.
		android.content.pm.PackageInfo pkg = new android.content.pm.PackageInfo();
		pkg.packageName = "org.example.music";
		pkg.applicationInfo = new android.content.pm.ApplicationInfo();
		pkg.applicationInfo.packageName = pkg.packageName;
		pkg.applicationInfo.name = "Music";
		shadowOf(app.getPackageManager()).installPackage(pkg);
		ActivityController<ActivitySettingsGeneral> c = Robolectric.buildActivity(ActivitySettingsGeneral.class).setup();
		ActivitySettingsGeneral g = c.get();
		// Row 0 sets the clock format and row 1 the first weekday; AppContext reads both back at
		// once.
		choose(g.adapter.getView(0, null, g.listView), LayoutIds.optionRowHeader, TimeFormatMode.on.ordinal());
		choose(g.adapter.getView(1, null, g.listView), LayoutIds.optionRowHeader, 1);
		assertTrue(AppContext.is24HourFormat(g));
		assertFalse(AppContext.startsWeekOnSunday());

		g.adapter.getView(2, null, g.listView).findViewById(LayoutIds.settings_action_clickable).performClick();
		// While a ProgressDialog is the latest dialog, the loop sleeps 20 ms of real time and
		// idles the looper, for at most 100 rounds, so work finishing off the main thread can post
		// its result; then the first item of the alert's list is picked.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog; i++) { Thread.sleep(20); idle(10); }
		shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertEquals("org.example.music", new AlarmPreferences(app).generalSettings.getValue(GeneralSettingKey.myAppPackageName.ordinal()));

		g.adapter.getView(3, null, g.listView).findViewById(LayoutIds.settings_action_clickable).performClick();
		idle(300);
		// The report row starts an intent that wraps the send intent in EXTRA_INTENT; the message
		// text carries the app version from BuildConfig.
		Intent send = shadowOf(g).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("support@solletor.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("App:" + com.solletor.alarmclock.BuildConfig.VERSION_NAME));

		// Row 4 opens an alert whose message holds the credits text.
		g.adapter.getView(4, null, g.listView).findViewById(LayoutIds.settings_action_clickable).performClick();
		assertTrue(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ccMixter.org"));
	}
}
