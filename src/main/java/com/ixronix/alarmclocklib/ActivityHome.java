package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityHome extends FragmentActivity
{
	ViewPagerMod mViewPager;
	TextView adView;
	TabPagerAdapter mTabsAdapter;
	// constant id for each tab num
	public static final int TAB_CLOCK = 0, TAB_ALARMS = 1, TAB_TOOLS = 2;
	static final int TAB_COUNT = 3;
	// tabnum used in bundle
	static final String KEY_TAB_NUM = "stateTabNum";

	RelativeLayout adContainer;

	// stores a pending transition
	static boolean transitionPending = false;

	// keeps track of which tab is selected
	public static int selectedTab = -1;
	// pickers, this is for reference only. they manage themselves
	public static DialogPopup popupDialog;
	public static MinutePickerDialog minutePicker;
	public static NamePickerDialog namePicker;

	// handler used for transitioning events. includes reset of view to main
	Handler handler;
	// One help runnable, so a later tab change can remove the one still pending.
	final ShowInitialHelpRunnable initialHelpRunnable = new ShowInitialHelpRunnable(this);

	public static int clockStyleIndex = 0;
	// the action bar container view
	View actionBarContainer;

	// function run when the back button is pressed
	static Runnable backAction = null;

	// adapter in use by the alarm list fragment
	AlarmListAdapter alarmsAdapter;
	// tools list adapter
	ActionAdapter toolsAdapter;

	// used to set the adapter whenever fragments are created
	public void setAlarmsAdapter(AlarmListAdapter adapter)
	{
		alarmsAdapter = adapter;
	}

	// used to notify whenever the data set changes
	public void alarmsAdapterNotifyDataSetChanged()
	{
		if( alarmsAdapter != null )
		{
			alarmsAdapter.notifyDataSetChanged();
		}
		else
			AppLog.log("Error: tried ActivityHome.alarmsAdapterNotifyDataSetChanged on null adapter");
	}

	// used to set the adapter whenever fragments are created
	public void setToolsAdapter(ActionAdapter adapter)
	{
		toolsAdapter = adapter;
	}

	// used to notify whenever the data set changes
	public void toolsAdapterNotifyDataSetChanged()
	{
		if( toolsAdapter != null )
		{
			toolsAdapter.notifyDataSetChanged();
		}
		else
			AppLog.log("Error: tried ActivityHome.toolsAdapterNotifyDataSetChanged on null adapter");
	}

	/**
	 * the running tool, -1 if none; saved and restored with the instance state
	 */
	static int runningTool = -1;
	
	/**
	 * Static, so the value is shared by every instance. It is saved in onSaveInstanceState and
	 * restored in onCreate.
	 */
	public static void setRunningTool(int value)
	{
		runningTool = value;
	}

	/**
	 * With more than one tab, the bar dims to 35% alpha on the clock tab when includeDelay is set
	 * and otherwise returns to full alpha, over 300 ms. Each target is checked first so an
	 * animation already at its value is not restarted.
	 */
	public void updateActionBarAlpha(boolean includeDelay, boolean allowShow)
	{
		// only animate if there is more than one tab
		if( (mTabsAdapter != null) && (mTabsAdapter.actionBar != null) && (mTabsAdapter.actionBar.getTabCount() > 1) )
		{
			if( includeDelay )
			{
				// check if the clock tab is selected
				if( selectedTab == TAB_CLOCK )
				{
					// dim the action bar
					if( getActionBarContainer().getAlpha() != 0.35f )
						getActionBarContainer().animate().alpha(0.35f).setDuration(300).start();
				}
				else if( getActionBarContainer().getAlpha() != 1.0f )
					getActionBarContainer().animate().alpha(1.0f).setDuration(300).start();
			}
			else if( getActionBarContainer().getAlpha() != 1.0f )
				getActionBarContainer().animate().alpha(1.0f).setDuration(300).start();
		}
	}

	// helper to get the action bar container view
	private View getActionBarContainer()
	{
		// The platform's action bar container is found by its resource name, because its id is
		// looked up at runtime rather than taken from this app's resources.
		return getWindow().getDecorView().findViewById(getResources().getIdentifier("action_bar_container", "id", "android"));
	}

	// override the back button so it can manage events
	@Override
	public void onBackPressed()
	{
		// if there is no back action, use the default
		if( backAction == null )
			super.onBackPressed();
		else
			// else, run the specified back action
			backAction.run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_home);

		// With TAB_COUNT 3, the offscreen limit of 2 set below keeps every page retained from any
		// selected tab.
		mViewPager = (ViewPagerMod) findViewById(LayoutIds.view_pager);
		// save memory by only holding 2 pages
		mViewPager.setOffscreenPageLimit(2);

		// tint the statusbar
		com.readystatesoftware.systembartint.SystemBarTintManager mtintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
		mtintManager.setStatusBarTintEnabled(true);
		mtintManager.setStatusBarTintResource(LayoutIds.status_bar_tint);
		
		// get the action bar
		final ActionBar actionBar = getActionBar();

		// tabs are a standard navigation mode
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// don't show the titles of items
		actionBar.setDisplayShowTitleEnabled(false);

		// don't show the logo
		actionBar.setDisplayShowHomeEnabled(false);

		mViewPager.setActionBar(actionBar);

		adView = (TextView) findViewById(LayoutIds.ad_view);

		actionBarContainer = getActionBarContainer();

		mTabsAdapter = new TabPagerAdapter(this, mViewPager);
		// Tabs must be added in TAB_CLOCK, TAB_ALARMS, TAB_TOOLS order. Those constants are used
		// as indexes in onTabSelected and in the saved state.
		mTabsAdapter.addTab(actionBar.newTab().setText(getString(StringResources2.title_section1)), ClockFragment.class, null);
		mTabsAdapter.addTab(actionBar.newTab().setText(getString(StringResources2.title_section3)), AlarmListFragment.class,
				null);
		mTabsAdapter.addTab(actionBar.newTab().setText(getString(StringResources2.title_section2)), ToolsFragment.class, null);

		// Restoring the tab must come after the tabs are added, because the saved index has to
		// refer to an existing tab.
		if( savedInstanceState != null )
		{
			// restore the saved tab
			actionBar.setSelectedNavigationItem(savedInstanceState.getInt(KEY_TAB_NUM));
			runningTool = savedInstanceState.getInt(KEY_RUNNING_TOOL);
		}

		// The handler is dropped in onPause, so it is created on demand here and in onTabSelected.
		if( handler == null )
			handler = new Handler();

		// show the ad after a short delay
		handler.postDelayed(new ResetHomeRunnable(this), 1000);
	}

	// mark a transition
	public static void markTransition()
	{
		transitionPending = true;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// dismiss any pickers
		if( popupDialog != null )
		{
			// The pickers are static and would outlive this activity, so each one is dismissed and
			// cleared when the screen leaves.
			AppContext.dismissSafely(popupDialog);
			popupDialog = null;
		}

		if( minutePicker != null )
		{
			AppContext.dismissSafely(minutePicker);
			minutePicker = null;
		}

		if( namePicker != null )
		{
			AppContext.dismissSafely(namePicker);
			namePicker = null;
		}

		// Make sure to delete handled messages to avoid memory leaks
		if( handler != null )
		{
			// A null token removes every pending callback, including the delayed home reset and
			// help runnables.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		// if there are any pending transitions, remove them
		if( transitionPending )
			overridePendingTransition(0, 0);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AppLog.logWithTime(">ActivityHome.onResume()", -1L);
		
		// A back action or transition mark left from earlier is dropped. Back then defaults to
		// leaving until a new action is set.
		backAction = null;
		transitionPending = false;

		// run the scheduler for alarms and notifications
		AppContext.scheduler.startRingingAlarm(true, true);
	}

	public void showAd(View.OnClickListener listener)
	{
		// a running tool always shows the ad, otherwise ask the stats
		boolean shouldShowAd = (runningTool != -1) ? true
				: AppContext.stats.showAd(this, AppContext.stats.createAd(this, AdType.bottomAd, null));

		// 38 dp converted to pixels and rounded. For example, density 2.625 gives 99.75 + 0.5 =
		// 100.25, which truncates to 100.
		int h = (int) (38 * getResources().getDisplayMetrics().density + 0.5);
		
		// only show the ad if the ad is hidden
		if( shouldShowAd && (adView.getVisibility() == View.GONE) )
		{
			// we have a new listener to if this is running
			if( listener != null )
				adView.setOnClickListener(listener);

			// set the visibility to visible
			adView.setVisibility(View.VISIBLE);
			// This only runs when the view was GONE, so repeated calls never restart the grow
			// animation from 0.
			adView.setHeight(0);
			// animate the advertisements
			ValueAnimator animation = ValueAnimator.ofObject(new HomeHeightEvaluator(this, adView), 0, h);

			animation.setDuration(500);
			animation.start();
		}
	}

	public void hideAd()
	{
		int h = (int) (38 * getResources().getDisplayMetrics().density + 0.5);
		
		// only hide the ad if the ad is displaying
		if( adView.getVisibility() == View.VISIBLE )
		{
			// animate the advertisements
			ValueAnimator animation = ValueAnimator.ofObject(new HomeHeightEvaluator(this, adView), h, 0);
			animation.setDuration(500);
			// The end listener hides the view, so it stays VISIBLE until the shrink finishes and
			// another hideAd call would animate again.
			animation.addListener(new HideOnAnimationEndListener(this));
			animation.start();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{	
		// no options menu
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saved here and read back in onCreate after the tabs exist.
		outState.putInt(KEY_TAB_NUM, getActionBar().getSelectedNavigationIndex());
		outState.putInt(KEY_RUNNING_TOOL, runningTool);

	}

	static final String KEY_RUNNING_TOOL = "stateRunningTool";

	/**
	 * we use this to handle returns from our widget activity
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Billing results are consumed first; anything else is ignored.
		if (AppContext.alarmNotifier.billing.handleActivityResult(requestCode, resultCode, data))
			return;
	}

	/**
	 * records the statistics for the newly selected tab
	 * 
	 * @param index
	 */
	public void onTabSelected(int index)
	{
		// end every tab
		AppContext.stats.stopTimer(CounterKey.clockFragmentTotalTime);
		AppContext.stats.stopTimer(CounterKey.toolsFragmentTotalTime);
		AppContext.stats.stopTimer(CounterKey.alarmsFragmentTotalTime);

		// All three timers were stopped above, so only the selected tab accumulates time.
		switch (index)
		{
			case TAB_TOOLS:
				AppContext.stats.incrementCounter(CounterKey.toolsFragmentCount);
				AppContext.stats.startTimer(CounterKey.toolsFragmentTotalTime);
				AppContext.stats.markTime(CounterKey.toolsFragmentSelectedTime);
				break;
			case TAB_ALARMS:
				AppContext.stats.incrementCounter(CounterKey.alarmsFragmentCount);
				AppContext.stats.startTimer(CounterKey.alarmsFragmentTotalTime);
				AppContext.stats.markTime(CounterKey.alarmsFragmentSelectedTime);
				break;
			case TAB_CLOCK:
				AppContext.stats.incrementCounter(CounterKey.clockFragmentCount);
				AppContext.stats.startTimer(CounterKey.clockFragmentTotalTime);
				AppContext.stats.markTime(CounterKey.clockFragmentSelectedTime);
				// show the help text
				if( handler == null )
					handler = new Handler();
				// remove any past inits
				handler.removeCallbacks(initialHelpRunnable);
				// wait for the ad animation to finish
				handler.postDelayed(initialHelpRunnable, 2250);
				break;

		}
	}
}
