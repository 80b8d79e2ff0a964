package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// responsible for selecting the kind of alarm to create
public class ActivityNewAlarm extends Activity
{
	// number of options
	static final int TYPE_COUNT = 3;

	// types
	static final int TYPE_ALARM = 0;
	/**
	 * Type constants are indexes into the option arrays and the tags set on the option views. They
	 * must stay below TYPE_COUNT.
	 */
	static final int TYPE_TONE = 1;
	static final int TYPE_MUSIC = 2;

	// square image at the top of the screen
	ImageView previewImage;

	// hero title
	TextView titleText;

	// all three options
	LinearLayout optionsLayout;
	LinearLayout[] optionLayouts = new LinearLayout[TYPE_COUNT];
	ImageView[] optionIcons = new ImageView[TYPE_COUNT];
	TextView[] optionTitles = new TextView[TYPE_COUNT];
	TextView[] optionDescriptions = new TextView[TYPE_COUNT];

	boolean pendingFinish = false;

	// when set, the exit transition is skipped on pause
	static boolean skipTransition = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Both fonts are loaded from assets on every creation, and createFromAsset throws when the
		// file cannot be loaded.
		Typeface robotoItalic = Typeface.createFromAsset(getAssets(), "fonts/robotoitalic.ttf");
		Typeface robotoLightItalic = Typeface.createFromAsset(getAssets(), "fonts/robotolightitalic.ttf");
		
		setContentView(LayoutIds.activity_new_alarm);
		previewImage = (ImageView) findViewById(LayoutIds.new_alarm_preview);
		titleText = (TextView) findViewById(LayoutIds.new_alarm_title);
		
		optionsLayout = (LinearLayout) findViewById(LayoutIds.new_alarm_options);
		optionLayouts[TYPE_ALARM] = (LinearLayout) findViewById(LayoutIds.new_alarm_option_alarm);
		optionLayouts[TYPE_TONE] = (LinearLayout) findViewById(LayoutIds.new_alarm_option_tone);
		optionLayouts[TYPE_MUSIC] = (LinearLayout) findViewById(LayoutIds.new_alarm_option_music);
		// the large container is always hidden
		LinearLayout largeContainer = (LinearLayout) findViewById(LayoutIds.new_alarm_large_container);
		largeContainer.setVisibility(View.GONE);
		
		// configure the views
		NewAlarmClickListener clickListener = new NewAlarmClickListener(this);
		for( int i = 0; i < TYPE_COUNT; ++i )
		{
			// The index tag lets the shared click listener tell which option was pressed.
			optionLayouts[i].setTag(Integer.valueOf(i));
			optionLayouts[i].setOnClickListener(clickListener);
						
			optionIcons[i] = (ImageView) optionLayouts[i].findViewById(LayoutIds.option_icon);
			optionTitles[i] = (TextView) optionLayouts[i].findViewById(LayoutIds.option_title);	
			optionTitles[i].setTypeface(robotoItalic);

			optionDescriptions[i] = (TextView) optionLayouts[i].findViewById(LayoutIds.option_description);
			optionDescriptions[i].setTypeface(robotoLightItalic);	
		}

		// fill in the icon, title and description of each option
		for( int i = 0; i < ResIds.appConfig.getTemplateCount(); ++i )
		{
			// This loop runs to appConfig.getTemplateCount(), so that count must not exceed
			// TYPE_COUNT or the arrays overflow.
			optionIcons[i].setImageResource(ResIds.appConfig.getTemplateIcon(i));
			optionTitles[i].setText(getString(ResIds.appConfig.getTemplateTitle(i)));
			optionDescriptions[i].setText(getString(ResIds.appConfig.getTemplateDescription(i)));
		}

		// The pre-draw entry listener is only attached on first creation, not when the activity is
		// recreated from saved state.
		if (savedInstanceState == null) // first creation
			previewImage.getViewTreeObserver().addOnPreDrawListener(new NewAlarmPreDrawListener(this));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// skip the transition if one was marked
		if( skipTransition )
			overridePendingTransition(0, 0);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// skipTransition is static and cleared on every resume. Only a mark set while this screen
		// shows suppresses the exit transition in onPause.
		skipTransition = false;
	}
}
