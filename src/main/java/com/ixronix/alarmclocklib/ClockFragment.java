/*
 * Drives the clock page: the weekday and date lines, the next-alarm line and the change button
 * below the clock. onCreateView fills the text once, and each onResume starts Handler-posted
 * runnables, with the first run also finding the clock view in the activity and applying the
 * stored theme. onPause and onDestroyView drop every pending post. The alarm line switches between
 * the alarm's time and a countdown, taking its values from ActiveAlarm and the mute setting.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// Fragment to handle the clock page
@SuppressLint("SimpleDateFormat")
public class ClockFragment extends Fragment
{
    public static boolean themeApplied = false;
    /**
     * showAlarmTime and cycleCount together set which form updateAlarmText shows; see the cycle
     * there.
     */
    boolean showAlarmTime = true;
    int cycleCount = 0;

    ViewClock clockView;
    FrameLayout clockContainer;
    TextView dayView;
    TextView dateView;
    TextView alarmInfoView;
    Button changeButton;
    /**
     * Created in startUpdates and set to null by stopUpdates, so every resume after a pause gets a
     * new Handler.
     */
    Handler handler;
    /**
     * Attached to the clock view in startUpdates, only on the run where clockView is first found.
     */
    View.OnClickListener clockClickListener = new ThemeChangeClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	View v = inflater.inflate(LayoutIds.clockLayout, container, false);

	// Load fonts
	Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotolight.ttf");
	Typeface robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotobold.ttf");

	clockContainer = (FrameLayout)v.findViewById(LayoutIds.clockContainer);
	dayView = (TextView)v.findViewById(LayoutIds.clockDay);
	dateView = (TextView)v.findViewById(LayoutIds.clockDate);
	alarmInfoView = (TextView)v.findViewById(LayoutIds.clockAlarmInfo);
	changeButton = (Button)v.findViewById(LayoutIds.clockChangeButton);

	dayView.setTypeface(robotoBold);
	dateView.setTypeface(robotoLight);
	alarmInfoView.setTypeface(robotoLight);
	changeButton.setTypeface(robotoLight);

	// Called before the view is returned so the alarm text and button visibility are right at
	// first display; it also advances cycleCount.
	updateAlarmText();

	changeButton.setOnClickListener(new SkipButtonClickListener(this));

	return v;
    }

    @SuppressLint("SimpleDateFormat")
    void updateDate()
    {
	Calendar c = Calendar.getInstance();

	// Refresh date display
	SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEEE");
	// "EEEE" yields the full weekday name in the default locale, shown in upper case.
	String dateString = dayOfWeek.format(c.getTime()).toUpperCase();
	dayView.setText(dateString);

	// The date pattern comes from a string resource, so each locale can give its own.
	SimpleDateFormat date = new SimpleDateFormat(getActivity().getString(StringResources2.date_format));
	dateString = date.format(c.getTime()).toUpperCase();
	dateView.setText(dateString);
    }

    // Stop updating the clock
    private void stopUpdates()
    {
	// removeCallbacksAndMessages(null) drops every pending runnable and message on this handler.
	if (handler != null)
	    handler.removeCallbacksAndMessages(null);

	handler = null;
    }

    // Start updating the clock
    private void startUpdates()
    {
	// The two later runnables both take rUpdateClockFinish as the runnable they hand on to.
	final Runnable rUpdateClockFinish = new ClockTickRunnable(this);
	final Runnable rUpdateClock = new ClockTickWithCallback(this, rUpdateClockFinish);
	final Runnable rUpdateClockNoAnim = new ClockSyncCallbackRunnable(this, rUpdateClockFinish);

	if (handler == null)
	    handler = new Handler();

	// The first run looks up the clock view in getActivity(), applies the stored theme and posts the
	// no-animation runnable. Later runs clear the queue first, so only the newly posted runnable
	// is pending.
	if (clockView == null)
	{
	    // Looked up in the activity's views; once set, later calls take the else branch and the
	    // theme is not applied again.
	    clockView = (ViewClock)getActivity().findViewById(LayoutIds.clockView);

	    // Show the currently selected theme
	    int id = AppContext.store.generalSettings.getInt(GeneralSettingKey.clockTheme.ordinal());

	    applyTheme(id, true);

	    clockView.setOnClickListener(clockClickListener);
	    updateDate();
	    handler.post(rUpdateClockNoAnim);
	}

	else
	{
	    // Just schedule updates because the clock already exists
	    handler.removeCallbacksAndMessages(null);
	    handler.post(rUpdateClock);
	}
    }

    /**
     * id indexes the array from getClockStyles and is also stored in ActivityHome.clockStyleIndex;
     * with changeColors false the background and text colors are left alone and only the button,
     * clock style and action bar change.
     */
    void applyTheme(int id, boolean changeColors)
    {
	ActivityHome.clockStyleIndex = id;
	int resId;

	ClockStyle style = ResIds.appConfig.getClockStyles(getActivity())[id];
	Resources r = getActivity().getResources();
	if (changeColors)
	{
	    resId = style.backgroundColor;
	    clockContainer.setBackgroundResource(resId);
	    dayView.setTextColor(getResources().getColor(style.textColor));
	    dateView.setTextColor(getResources().getColor(style.textColor));
	    alarmInfoView.setTextColor(getResources().getColor(style.textColor));
	    changeButton.setTextColor(getResources().getColor(style.textColor));
	}

	Drawable img = getActivity().getResources().getDrawable(style.buttonIcon);
	// setCompoundDrawables uses the drawable's bounds as given, so they are set here to 32dp
	// square, converted to pixels.
	img.setBounds(0, 0, AppContext.dpToPx(getActivity(), 32), AppContext.dpToPx(getActivity(), 32));
	resId = style.buttonBackground;
	changeButton.setBackgroundResource(resId);
	changeButton.setCompoundDrawables(null, null, img, null);
	// Padding is set after the new background, which can bring its own padding.
	changeButton.setPadding(r.getDimensionPixelSize(LayoutIds.changeButtonPaddingLeft), r.getDimensionPixelSize(LayoutIds.changeButtonPaddingTop), r.getDimensionPixelSize(LayoutIds.changeButtonPaddingRight), r.getDimensionPixelSize(LayoutIds.changeButtonPaddingBottom));

	// getActivity() must be an ActivityHome, since the action bar update casts it.
	clockView.setStyle(ResIds.appConfig.getClockStyles(getActivity())[id]);

	// Match action bar color (alpha) to the background of the current theme
	((ActivityHome)getActivity()).updateActionBarAlpha(ResIds.appConfig.getClockStyles(getActivity())[id].actionBarAlpha, true);
    }

    @Override
    public void onResume()
    {
	super.onResume();
	// Updates restart on every onResume and stop on onPause and onDestroyView.
	startUpdates();

	if (getActivity() instanceof ActivityHome && ActivityHome.selectedTab == ActivityHome.TAB_CLOCK)
	    ((ActivityHome)getActivity()).onTabSelected(ActivityHome.TAB_CLOCK);
    }

    @Override
    public void onPause()
    {
	super.onPause();
	// Stops this page's time counter in the stats before the clock updates stop.
	AppContext.stats.stopTimer(CounterKey.clockFragmentTotalTime);
	stopUpdates();
    }

    @Override
    public void onDestroyView()
    {
	super.onDestroyView();
	stopUpdates();
    }

    final void updateAlarmText()
    {
	// Each call advances the cycle; the mode flips only when the count has reached 4. From the
	// start, calls 1 to 4 show the time (count 1 to 4), call 5 flips to the countdown and resets
	// to 1, and call 9 flips back, so each form lasts four calls.
	if (cycleCount >= 4)
	{
	    showAlarmTime = !showAlarmTime;
	    cycleCount = 1;
	}
	else
	    cycleCount++;

	// The stored index of muteOn is mapped onto OnOffState.
	OnOffState muteState = OnOffState.values()[AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal())];
	long alarm = ActiveAlarm.nextAlarmTime;
	String title;
	String alarmText;

	// Long.MAX_VALUE marks that no alarm is set; this wins over mute, which wins over both time
	// forms.
	if (alarm == Long.MAX_VALUE)
	{
	    title = getActivity().getString(StringResources2.clock_time_no_alarms_set);
	    alarmText = "";
	}
	else if (muteState == OnOffState.on)
	{
	    title = getActivity().getString(StringResources2.clock_time_alarm_muted);
	    alarmText = "";
	}
	else if (showAlarmTime)
	{
	    title = getActivity().getString(StringResources2.notif_alarm_at_x);
	    // For example 07:30 in 24-hour form, or 7:30AM otherwise.
	    SimpleDateFormat sdf = AppContext.is24HourFormat(getActivity()) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("h:mma");
	    Calendar c = Calendar.getInstance();
	    c.setTimeInMillis(alarm);
	    alarmText = sdf.format(c.getTime());
	}
	else
	{
	    title = getActivity().getString(StringResources2.clock_time_alarm_in_x);
	    // Milliseconds from now until the alarm, turned into text by AppContext.formatCountdown.
	    long countdown = alarm - System.currentTimeMillis();
	    alarmText = AppContext.formatCountdown(getActivity(), countdown);
	}

	// An empty alarmText is how the no-alarm and muted cases hide the change button and show the
	// title alone, without formatting.
	if (alarmText.equals(""))
	{
	    alarmInfoView.setText(title);
	    changeButton.setVisibility(View.GONE);
	}
	else
	{
	    // The title resource is used as a format pattern with alarmText as its argument.
	    alarmInfoView.setText(String.format(title, alarmText));

	    // The button label depends on whether the next alarm is the timer.
	    if (ActiveAlarm.nextAlarmIndex == AlarmType.timer.ordinal())
		changeButton.setText(getActivity().getString(StringResources2.clock_change_timer));
	    else
		changeButton.setText(getActivity().getString(StringResources2.clock_change_next_alarm));

	    changeButton.setVisibility(View.VISIBLE);
	}
    }
}
