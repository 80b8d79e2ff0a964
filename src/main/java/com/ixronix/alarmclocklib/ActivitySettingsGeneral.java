/*
 * Shows the app-wide settings as a list of rows bound to AppContext.store.generalSettings. On API
 * 21 and above, the status-bar notification row is left out and the 24-hour row takes the top
 * position. Below API 21, the notification row comes first. The last four rows are the same
 * instances in both lists. onPause reschedules alarms so changed settings take effect. Back
 * reports RESULT_OK to the caller, and a RESULT_OK reply for request code 13 refreshes the list.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * General, app-wide settings screen. Its rows edit AppContext.store.generalSettings.
 */
public class ActivitySettingsGeneral extends Activity {

	ListView listView;
	View view;
	SettingsItemAdapter adapter;

	/**
	 * Only results with this request code and RESULT_OK refresh the list in onActivityResult.
	 */
	static final int settingsRequestCode = 13;
	static final String settingsTypeKey = "SETTINGS_TYPE";
	static final String scrollIndexKey = "SCROLL_INDEX";
	
	int firstVisiblePosition = 0;
	int lastVisiblePosition = 0;
	
	/**
	 * -1 means no saved position, so onCreate skips restoring the scroll position.
	 */
	int scrollIndex = -1;
	int scrollOffset = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResIds.settingsLayout);
		
		TextView headerTextView = (TextView) findViewById(ResIds.headerTitle);
		headerTextView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/robotolightitalic.ttf"));
		
		TextView doneButton = (TextView) findViewById(ResIds.doneButton);
		doneButton.setOnClickListener(new GeneralSettingsFinishClickListener(this));
		
		listView = (ListView) findViewById(ResIds.settingsList);
		
		GeneralSettings settings = AppContext.store.generalSettings;
		
		// The weekday names come from the default locale, so the first two options follow the
		// device language.
		DateFormatSymbols symbols = new DateFormatSymbols();
		
		// Option indexes are 0 for Sunday, 1 for Monday and 2 for the s_24_hour_clock_system
		// string. Each weekday name is upper-cased with the default locale.
		OptionsRow firstDayOfWeek = new OptionsRow(null, this, settings, getString(StringResources2.s_first_day_of_week), 0, GeneralSettingKey.startWeekOnSunday.ordinal(), new String[]{symbols.getWeekdays()[Calendar.SUNDAY].toUpperCase(Locale.getDefault()), symbols.getWeekdays()[Calendar.MONDAY].toUpperCase(Locale.getDefault()), getString(StringResources2.s_24_hour_clock_system)},false, ItemPosition.middle);

		// The "middle" position is correct in both lists, because a top row always comes before
		// these shared rows.
		ActionSettingsItem myApp = new ActionSettingsItem(new MyAppLoadingAction(this), this, settings, getString(StringResources2.s_gen_set_my_app), 0, GeneralSettingKey.myAppTitle.ordinal(),"",0, ItemPosition.middle);		
		// These rows pass null settings and key 0, so they only trigger their actions and edit no
		// stored value.
		ActionSettingsItem bugReport = new ActionSettingsItem(new BugReportAction(this), this, null, getString(StringResources2.s_bug_report), 0, 0,"",0, ItemPosition.middle);		
		ActionSettingsItem credits = new ActionSettingsItem(new CreditsDialogAction(this), this, null, getString(StringResources2.s_audio_credits), 0, 0,"",0, ItemPosition.bottom);		

		// The API check decides which row is first and therefore which row gets ItemPosition.top.
		if(Build.VERSION.SDK_INT >= 21)
		{
			adapter = new SettingsItemAdapter(this, new SettingsItem[]{
				new OptionsRow(null, this, settings, getString(StringResources2.s_24_hour_clock), 0, GeneralSettingKey.time24Hour.ordinal(), new String[]{getString(StringResources2.s_24_hour_clock_on), getString(StringResources2.s_24_hour_clock_off), getString(StringResources2.s_24_hour_clock_system)}, false, ItemPosition.top),
				firstDayOfWeek,
				myApp,
				bugReport,
				credits,
			});
		}
		else
		{
			adapter = new SettingsItemAdapter(this, new SettingsItem[]{
				new OptionsRow(new NotificationClickHandler(this), this, settings, getString(StringResources2.s_show_notification), 0, GeneralSettingKey.showIconInStatusBar.ordinal(), new String[]{getString(StringResources2.s_on), getString(StringResources2.s_off)}, false, ItemPosition.top),
				new OptionsRow(null, this, settings, getString(StringResources2.s_24_hour_clock), 0, GeneralSettingKey.time24Hour.ordinal(), new String[]{getString(StringResources2.s_24_hour_clock_on), getString(StringResources2.s_24_hour_clock_off), getString(StringResources2.s_24_hour_clock_system)}, false, ItemPosition.middle),
				firstDayOfWeek,
				myApp,
				bugReport,
				credits,
			});
		}

		listView.setAdapter(adapter);
		
        // Same restore rule as the alarm screen: index 0 is applied only when the list is not
        // already at the top.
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
		
		// The scroll listener receives this activity.
		listView.setOnScrollListener(new ScrollTrackingListener(this));

		((TextView) findViewById(ResIds.headerTitle)).setText(getString(StringResources2.settings_type_general));
	}

	@Override
	public void onPause() {
		super.onPause();
		
	    // Index -1 means no pivot alarm; rescheduling on leaving this screen applies the new settings.
	    AppContext.scheduler.schedule(-1);
	}
	
	@Override
	public void onResume() {
		super.onResume();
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
		// setResult must come before super.onBackPressed, which finishes the activity and delivers
		// the result to the caller.
		setResult(RESULT_OK);

		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Refreshes rows after a dialog or screen opened with settingsRequestCode returns
		// RESULT_OK.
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
