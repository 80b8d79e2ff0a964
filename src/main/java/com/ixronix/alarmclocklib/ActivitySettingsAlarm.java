/*
 * Shows an editor for one alarm slot, chosen by the MAPPED_NUM extra, as a list of rows bound to
 * that slot's AlarmSettings and two ToneSettings entries in AppContext.store. onCreate builds
 * every row in display order, drops the rows tagged timerItemType when the slot index is below
 * ActiveAlarm.firstWeeklyIndex, and gives the remaining rows to a SettingsItemAdapter. Rows write
 * into the shared store objects. onPause then saves the slot, calls disableAt with the current
 * time on the scheduler's alarm for the slot, reschedules, and dismisses any picker dialog held in
 * the static fields. onResume and a matching onActivityResult refresh the adapter so rows show
 * values changed by other screens or dialogs.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class ActivitySettingsAlarm extends Activity {
	
	ListView listView;
	/**
	 * Stays null until onCreate sets it, which is why onResume and onActivityResult check for null
	 * before refreshing.
	 */
	SettingsItemAdapter adapter;

	/**
	 * onActivityResult refreshes the list only for results that come back with this request code
	 * and RESULT_OK.
	 */
	static final int settingsRequestCode = 13;
	static final String settingsTypeKey = "SETTINGS_TYPE";
	/**
	 * Key of the int extra that onCreate reads from the launch Intent. The value indexes the store
	 * arrays directly, so the caller must pass a valid slot index.
	 */
	static final String mappedNumKey = "MAPPED_NUM";
	static final String scrollIndexKey = "SCROLL_INDEX";
	
	/**
	 * Index of the edited slot. onCreate uses it to pick the settings objects, the timer-mode rule
	 * and the title, and onPause uses it to save and to find the alarm to disable.
	 */
	int mappedNum;
	
	int firstVisiblePosition = 0;
		
	int lastVisiblePosition = 0;
			
	View pendingView;

	/**
	 * -1 means no saved position. onCreate restores the scroll position only when this holds
	 * another value, together with scrollOffset as the pixel offset from the top.
	 */
	int scrollIndex = -1;
	int scrollOffset = 0;

	/**
	 * The two tags are compared with equals in onCreate, and only rows tagged timerItemType are
	 * affected by the timer-mode filter.
	 */
	final String regularItemType = "SettingsItemRegular";
	final String timerItemType = "SettingsItemTimer";

	/**
	 * Static, so onPause of any instance of this screen dismisses whatever dialogs are stored here
	 * and then clears the fields.
	 */
	public static NamePickerDialog namePicker;
	public static MinutePickerDialog minutePicker;
	/**
	 * When set before a pause, onPause replaces the exit animation with no animation. onResume
	 * resets it, so it affects only a single pause.
	 */
	static boolean skipTransition = false;

	/**
	 * Order matters: the slot index must be read before any row is built, because every row's
	 * settings object and the timer-mode flag depend on it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResIds.settingsLayout);

		TextView headerTextView = (TextView) findViewById(ResIds.headerTitle);
		// The typeface is loaded from the asset file again each time the screen is created.
		headerTextView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/robotolightitalic.ttf"));
		
		TextView doneButton = (TextView) findViewById(ResIds.doneButton);
		doneButton.setOnClickListener(new SettingsFinishClickListener(this));
		
		listView = (ListView) findViewById(ResIds.settingsList);

		Bundle bundle = getIntent().getExtras();
		// Without this extra, getInt returns 0 and the screen would edit slot 0.
		mappedNum = bundle.getInt(mappedNumKey);

		AlarmSettings settings = AppContext.store.alarmSettings[mappedNum];
		
		// Both entries derive from the same slot. The evenKey entry feeds the main tone rows, and
		// the oddKey entry feeds the pre-alarm rows.
		ToneSettings toneSettings = AppContext.store.extraSettings[AppContext.store.evenKey(mappedNum)];
		ToneSettings preAlarmSettings = AppContext.store.extraSettings[AppContext.store.oddKey(mappedNum)];
		
		// The color entry is a list, so its index is the AlarmColor ordinal.
		AlarmColor alarmColor = AlarmColor.values()[AppContext.store.alarmSettings[mappedNum].getIndex(AlarmSettingKey.color.ordinal())];

		// Slots below ActiveAlarm.firstWeeklyIndex drop every row tagged timerItemType.
		boolean isTimerMode = mappedNum < ActiveAlarm.firstWeeklyIndex;

		// Row order is display order. Each section starts with its ToggleSettingRow, and the
		// ItemPosition values must match neighbouring rows, so reordering or removing a row means
		// fixing those positions. The color row ends the appearance section in timer mode, because
		// the view-size row after it is dropped there. The header rows for appearance and advanced
		// and the game test row pass null settings and key 0.
		PreferenceRow[] allItems = 
		{
			new PreferenceRow(this, new ActionSettingsItem(new AlarmPickerLauncher(this), this, settings, getString(StringResources2.s_name), SettingsSection.untitled.ordinal(), AlarmSettingKey.name.ordinal(),"",0, ItemPosition.top),timerItemType),
			new PreferenceRow(this, new OptionsRow(new SettingValueSaver(this), this, settings, getString(StringResources2.s_group), SettingsSection.untitled.ordinal(), AlarmSettingKey.group.ordinal(), AppContext.store.generalSettings.getGroupNames(), false, ItemPosition.bottom),timerItemType),
			new PreferenceRow(this, new ToggleSettingRow(new VibrationConfirmDialog(this), this, settings, getString(StringResources2.s_tone), SettingsSection.tone.ordinal(), AlarmSettingKey.alarmEnabled.ordinal(), alarmColor),regularItemType),
			new PreferenceRow(this, new ActionSettingsItem(new AudioPickerLauncher(this), this, toneSettings, getString(StringResources2.s_tone_tone), SettingsSection.tone.ordinal(), ToneKey.audioName.ordinal(), "",0, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, toneSettings, getString((Build.VERSION.SDK_INT>=23)?StringResources2.s_tone_volume_api23:StringResources2.s_tone_volume), SettingsSection.tone.ordinal(), ToneKey.volume.ordinal(), new String[]{getString(StringResources2.s_volume_very_low), String.format("%d", 2), String.format("%d", 3), String.format("%d", 4), String.format("%d", 5), String.format("%d", 6), String.format("%d", 7), String.format("%d", 8), getString(StringResources2.s_volume_full)},true, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, toneSettings, getString(StringResources2.s_tone_fade_in), SettingsSection.tone.ordinal(), ToneKey.fade.ordinal(), new String[]{String.format("%d", 0) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 3) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 10) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 30) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 1) + " " + getString(StringResources2.s_x_minutes_abbreviation)},true, ItemPosition.bottom),regularItemType),

			new PreferenceRow(this, new ToggleSettingRow(new VibrationWarningAction(this), this, settings, getString(StringResources2.s_vibe_vibration), SettingsSection.vibration.ordinal(), AlarmSettingKey.alarmVibeEnabled.ordinal(), alarmColor),regularItemType),
			new PreferenceRow(this, new IconRowAdapter(null, this, settings, getString(StringResources2.s_vibe_pattern), SettingsSection.vibration.ordinal(), AlarmSettingKey.alarmVibePulse.ordinal(), new int[]{ResIds.vibePattern1, ResIds.vibePattern2, ResIds.vibePattern3, ResIds.vibePattern4},ItemPosition.bottom),regularItemType),
			
			new PreferenceRow(this, new ToggleSettingRow(null, this, null, getString(StringResources2.s_app), SettingsSection.appearance.ordinal(), 0, alarmColor),regularItemType),
			new PreferenceRow(this, new IconRowAdapter(null, this, settings, getString(StringResources2.s_app_icon), SettingsSection.appearance.ordinal(), AlarmSettingKey.graphic.ordinal(), new int[]{ResIds.alarmIcon1, ResIds.alarmIcon2, ResIds.alarmIcon3, ResIds.alarmIcon4, ResIds.alarmIcon5, ResIds.alarmIcon6},ItemPosition.middle),timerItemType),
			new PreferenceRow(this, new IconRowAdapter(new SelectionChangeHandler(this), this, settings, getString(StringResources2.s_app_color), SettingsSection.appearance.ordinal(), AlarmSettingKey.color.ordinal(), new int[]{ResIds.alarmColor1, ResIds.alarmColor2, ResIds.alarmColor3, ResIds.alarmColor4, ResIds.alarmColor5},isTimerMode ? ItemPosition.bottom : ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_app_view_size), SettingsSection.appearance.ordinal(), AlarmSettingKey.viewSize.ordinal(), new String[]{getString(StringResources2.s_app_view_size_compact), getString(StringResources2.s_app_view_size_normal), getString(StringResources2.s_app_view_size_x_large)}, false, ItemPosition.bottom),timerItemType),

			new PreferenceRow(this, new ToggleSettingRow(new SimpleConfirmHandler(this), this, settings, getString(StringResources2.s_pre_alarm), SettingsSection.preAlarm.ordinal(), AlarmSettingKey.preAlarmEnabled.ordinal(), alarmColor),regularItemType),
			new PreferenceRow(this, new ActionSettingsItem(new PreAlarmAudioLauncher(this), this, preAlarmSettings, getString(StringResources2.s_pre_alarm_tone), SettingsSection.preAlarm.ordinal(), ToneKey.audioName.ordinal(),"",0, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, preAlarmSettings, getString(StringResources2.s_pre_alarm_volume), SettingsSection.preAlarm.ordinal(), ToneKey.volume.ordinal(), new String[]{getString(StringResources2.s_volume_very_low), String.format("%d", 2), String.format("%d", 3), String.format("%d", 4), String.format("%d", 5), String.format("%d", 6), String.format("%d", 7), String.format("%d", 8), getString(StringResources2.s_volume_full)}, true, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new ActionSettingsItem(new PreAlarmDialogLauncher(this), this, settings, getString(StringResources2.s_pre_alarm_offset), SettingsSection.preAlarm.ordinal(), AlarmSettingKey.preAlarmOffset.ordinal(), getString(StringResources2.s_x_minutes_abbreviation),59, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, preAlarmSettings, getString(StringResources2.s_pre_alarm_fade_in), SettingsSection.preAlarm.ordinal(), ToneKey.fade.ordinal(), new String[]{String.format("%d", 0) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 3) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 10) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 30) + " " + getString(StringResources2.s_x_seconds_abbreviation), String.format("%d", 1) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 3) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 5) + " " + getString(StringResources2.s_x_minutes_abbreviation)},true, ItemPosition.bottom),regularItemType),

			new PreferenceRow(this, new ToggleSettingRow(null, this, settings, getString(StringResources2.s_snooze), SettingsSection.snooze.ordinal(), AlarmSettingKey.snoozeEnabled.ordinal(), alarmColor),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_snooze_flip), SettingsSection.snooze.ordinal(), AlarmSettingKey.snoozeFlip.ordinal(), new String[]{getString(StringResources2.s_enabled), getString(StringResources2.s_disabled)}, false, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new ActionSettingsItem(new SnoozeLimitDialogLauncher(this), this, settings, getString(StringResources2.s_snooze_limit), SettingsSection.snooze.ordinal(), AlarmSettingKey.snoozeLimit.ordinal(), getString(StringResources2.s_x_minutes_abbreviation),59,ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_snooze_change), SettingsSection.snooze.ordinal(), AlarmSettingKey.snoozeAllowChangeDuring.ordinal(), new String[]{getString(StringResources2.s_yes), getString(StringResources2.s_no)}, false, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_snooze_time), SettingsSection.snooze.ordinal(), AlarmSettingKey.snoozeDuration.ordinal(), new String[]{String.format("%d", 1) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 3) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 5) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 8) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 10) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 12) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 15) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d", 30) + " " + getString(StringResources2.s_x_minutes_abbreviation)}, true, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_snooze_tone), SettingsSection.snooze.ordinal(), AlarmSettingKey.snoozePreAlarm.ordinal(), new String[]{getString(StringResources2.s_yes), getString(StringResources2.s_no)}, false, ItemPosition.bottom),regularItemType),
			
			new PreferenceRow(this, new ToggleSettingRow(null, this, settings, getString(StringResources2.s_game), SettingsSection.game.ordinal(), AlarmSettingKey.challengeEnabled.ordinal(), alarmColor),regularItemType),
			new PreferenceRow(this, new ActionSettingsItem(new ChallengeDialogLauncher(this), this, null, getString(StringResources2.s_game_test), SettingsSection.game.ordinal(), 0,"",0, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_game_type), SettingsSection.game.ordinal(), AlarmSettingKey.challengeType.ordinal(), new String[]{getString(StringResources2.s_game_type_memory), getString(StringResources2.s_game_type_addition), getString(StringResources2.s_game_type_equation)}, false, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_game_diff), SettingsSection.game.ordinal(), AlarmSettingKey.challengeDiff.ordinal(), new String[]{getString(StringResources2.s_game_diff_1), getString(StringResources2.s_game_diff_2), getString(StringResources2.s_game_diff_3), getString(StringResources2.s_game_diff_4)},true, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_game_length), SettingsSection.game.ordinal(), AlarmSettingKey.challengeLength.ordinal(), new String[]{getString(StringResources2.s_game_length_1), getString(StringResources2.s_game_length_2), getString(StringResources2.s_game_length_3)},true,ItemPosition.bottom),regularItemType),

			new PreferenceRow(this, new ToggleSettingRow(null, this, null, getString(StringResources2.s_advanced), SettingsSection.advanced.ordinal(), 0, alarmColor),regularItemType),

			new PreferenceRow(this, new OptionsRow(null, this, settings, getString(StringResources2.s_advanced_duration), SettingsSection.advanced.ordinal(), AlarmSettingKey.alarmDuration.ordinal(), new String[]{String.format("%d",10) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d",30) + " " + getString(StringResources2.s_x_minutes_abbreviation), String.format("%d",1) + " " + getString(StringResources2.s_x_hours_abbreviation), getString(StringResources2.s_no_limit)}, true, ItemPosition.middle),regularItemType),
			new PreferenceRow(this, new OptionsRow(new AllowSleepValidator(this), this, settings, getString(StringResources2.s_advanced_display), SettingsSection.advanced.ordinal(), AlarmSettingKey.alertDisplay.ordinal(), new String[]{getString(StringResources2.s_advanced_display_on), getString(StringResources2.s_advanced_display_off)}, false, ItemPosition.bottom),regularItemType),
		};

		// Holds the rows actually shown, in the same relative order as allItems.
		PreferenceRow[] filteredItems;
		
		// For these alarms the items tagged with timerItemType are left out
		if(isTimerMode)
		{
			// First pass: count the kept rows so the array can be sized exactly, since Java arrays
			// cannot grow.
			int keptCount = 0;
			for(int i=0; i<allItems.length; i++)
				if(!allItems[i].typeTag.equals(timerItemType))
					keptCount++;
			
			// keptCount counts the rows kept. For example, with 5 of 33 rows
			// tagged, the array holds 28.
			filteredItems = new PreferenceRow[keptCount];
			// Next free index in filteredItems. The second pass applies the same test as the
			// first, so it fills exactly keptCount entries and keeps the original order.
			int keptIndex = 0;
			for(int i=0; i<allItems.length; i++)
				if(!allItems[i].typeTag.equals(timerItemType))
				{
					filteredItems[keptIndex] = allItems[i];
					keptIndex++;
				}
		}
		else
		{
			// Outside timer mode, every row is kept as the same object references in the same
			// order.
			filteredItems = new PreferenceRow[allItems.length];
			for(int i=0; i<allItems.length; i++)
				filteredItems[i] = allItems[i];
		}

		// The adapter takes plain SettingsItem objects, so each PreferenceRow is unwrapped here.
		// The type tag matters only for the filtering above.
		SettingsItem[] items = new SettingsItem[filteredItems.length];

		for(int i=0; i<filteredItems.length; i++)
			items[i] = filteredItems[i].item;
		
		adapter = new SettingsItemAdapter(this, items);
		
		listView.setAdapter(adapter);
		
		// Restore rule: for index 0 the call is skipped when the list already shows row 0 at the
		// top. Any other saved index is always applied with its offset.
		if(scrollIndex != -1)
		{
			if(scrollIndex == 0)
			{
				if(listView.getFirstVisiblePosition() != 0)
					listView.setSelectionFromTop(scrollIndex, scrollOffset);
			}
			else
				listView.setSelectionFromTop(scrollIndex, scrollOffset);
		}

		// The listener receives this activity so it can act on it while the list scrolls.
		listView.setOnScrollListener(new VisibleRangeScrollListener(this));

		// The header shows the alarm's name value, which replaces the header text set by the
		// layout.
		showTitle(AppContext.store.alarmSettings[mappedNum].getValue(AlarmSettingKey.name.ordinal()));
	}

	/**
	 * Titles longer than 22 characters are cut to their first 21 characters plus "...". For
	 * example, a 23-character name becomes 24 characters, while a name of exactly 22 characters is
	 * shown whole.
	 */
	final void showTitle(String title)
	{
		if(title.length() > 22)
			title = title.substring(0, 21) + "...";
		
		TextView headerTitleTextView = (TextView) findViewById(ResIds.headerTitle);
		headerTitleTextView.setText(title);
	}
	
	ValueAnimator valueAnimator;
	ValueAnimator otherValueAnimator;

	/**
	 * Runs on every pause, including when the screen goes to the background. Edits are therefore
	 * saved and the schedule rebuilt each time, not only when the user taps done.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		// Records this slot index in AlarmListFragment.pendingAlarmTime for that fragment to read.
		AlarmListFragment.pendingAlarmTime = mappedNum;
		
		// Saving happens before the scheduler calls, so the slot's stored settings are written
		// before the alarm is disabled and the schedule is rebuilt.
		AppContext.saveAlarm(this, mappedNum);
	    AppContext.scheduler.findAlarm(mappedNum).disableAt(System.currentTimeMillis());
	    // Index -1 means no pivot alarm.
	    AppContext.scheduler.schedule(-1);

		// Each dialog is dismissed through AppContext.dismissSafely and then cleared, so a later
		// pause does not dismiss the same dialog again.
		if (namePicker != null)
	    {
	    	AppContext.dismissSafely(namePicker);
	    	namePicker = null;
	    }

		if (minutePicker != null)
	    {
	    	AppContext.dismissSafely(minutePicker);
	    	minutePicker = null;
	    }
		
		// Must run during onPause to replace the transition of the activity change that is under
		// way.
		if(skipTransition)
			overridePendingTransition(0,0);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Cleared on every resume so a skipped transition is not carried over to the next time the
		// user leaves.
		skipTransition = false;
				
		// Rebinds all rows to the shared store objects so values changed while the screen was
		// paused are shown.
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
		if(adapter != null)
		{
		}
		
        super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * The billing handler sees every result first. When it reports the result as handled, the
	 * method returns without refreshing the list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(AppContext.alarmNotifier.billing.handleActivityResult(requestCode, resultCode, data))
			return;

		// Only a RESULT_OK reply to settingsRequestCode triggers a refresh. Any other code or
		// result code is ignored.
		if(requestCode == settingsRequestCode)
		{
			if(resultCode == RESULT_OK)
			{
				if(adapter != null)
					adapter.notifyDataSetChanged();
			}
		}
	}
}
