package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

// picker activity for displaying a full screen list of selectable audio
public class ActivityPickerAudio extends Activity
{
	// key entry for the preferences from the alarm
	public static String KEY_PICKER_TYPE = "AUDIO_PICKER_TYPE";
	/**
	 * KEY_PICKER_TYPE carries an AlarmKind ordinal, and KEY_AUDIO_NUMBER the alarm number whose
	 * tone slot is edited. Both are read in onCreate.
	 */
	public static String KEY_AUDIO_NUMBER = "AUDIO_NUMBER";

	// current list of pages
	MediaSource[] audioPages;

	// very large container that keeps the layout from being dark
	FrameLayout container;

	// pages layout for easy resizing and scrolling
	LinearLayout pageContainer;
	// used to store the horizontal scroll for layouts capable of it
	HorizontalScrollView horizontalScroll = null;
	// used to store the scrollview for layouts that stretch vertically
	ScrollView verticalScroll = null;

	// main list of audio elements belonging to a page such as artist
	ListView audioList;

	// search list of audio results
	ListView searchList;

	// search title text
	TextView searchTitle;

	// search layout
	LinearLayout searchLayout;

	// layout frames for easy access to the children
	FrameLayout[] pageFrames;
	/**
	 * One entry per audio page, all sized to audioPages.length in onCreate.
	 */
	LinearLayout[] pageLayouts;
	ImageView[] pageIcons;
	TextView[] pageTitles, pageSubtitles;

	// audio object that is locked in by the picker
	ToneSettings tone = null;

	// the current page that is selected
	int currentPage = 0;

	// keeps track if we asked for permission to use external storage
	boolean waitingForPermission = false;

	// set once the intro animation has started
	boolean introShown = false;

	// list adapters if not null
	ToneListAdapter listAdapter = null;

	/**
	 * At most one of listAdapter and searchAdapter is non-null. Each show method clears the other,
	 * and hideLists uses this to pick which list slides out.
	 */
	ToneSelectListAdapter searchAdapter = null;

	View.OnClickListener pageClickListener = new AudioPickerItemClickListener(this),
			listClickListener = new AudioPickerClickListener(this),
			searchClickListener = new AudioPickerButtonClickListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (AppContext.alarmNotifier.billing.handleActivityResult(requestCode, resultCode, data))
			return;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@android.support.annotation.NonNull String permissions[], @android.support.annotation.NonNull int[] grantResults)
	{
		// 808 is the request code of the external storage request, and other codes are ignored. An
		// empty grantResults means the request was cancelled, so nothing resumes.
		switch (requestCode)
		{
			// external storage permission request
			case 808:
			{
				// If request is cancelled, the result arrays are empty.
				if( (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) )
				{
					// permission was granted, continue with previous actions
					AppLog.log("external storage permission granted!");
					// Only resumes when a list was waiting on this permission. A page with a
					// search tag reopens the search list, otherwise the audio list.
					if( waitingForPermission )
					{
						// we want to show the right list
						if( audioPages[currentPage].getFilter() == null )
							showAudioList(true);
						// else, show the search list
						else
							showSearchList(true, audioPages[currentPage].getFilter());
					}
				}
				break;
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// when the user leaves this screen, it is important that
		// any music or recorders/players stop, so that
		// the other picker doesn't see a playing tone
		if( listAdapter != null )
			listAdapter.stopPlayback();

		if( searchAdapter != null )
			searchAdapter.stopPlayback();

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		waitingForPermission = false;

		// stop all of the audio sources and close their cursors
		for( int i = 0; i < audioPages.length; ++i )
		{
			audioPages[i].stop();
			audioPages[i].release();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// try to access data from parent activity that wants a tone
		Bundle data = getIntent().getExtras();
		if( data != null )
		{
			// A missing extra reads as 0, the first AlarmKind. A value outside the enum's range
			// throws ArrayIndexOutOfBoundsException.
			AlarmKind kind = AlarmKind.values()[data.getInt(KEY_PICKER_TYPE)];
			switch (kind)
			{
				case alarm:
					// The array order is the on-screen page order, and index 0 is selected first.
					audioPages = new MediaSource[] { MediaSource.create(this, ResourceKind.alarm),
							MediaSource.create(this, ResourceKind.alarmPurchased1),
							MediaSource.create(this, ResourceKind.alarmPurchased2),
							MediaSource.create(this, ResourceKind.ambient), MediaSource.create(this, ResourceKind.ambientPurchased),
							MediaSource.create(this, ResourceKind.song), MediaSource.create(this, ResourceKind.artist),
							MediaSource.create(this, ResourceKind.album) };

					// tone is the store's own tone object, so chooseShuffle and chooseAudio
					// change the alarm's tone in place.
					tone = AppContext.store.extraSettings[AppContext.store.evenKey(data.getInt(KEY_AUDIO_NUMBER))];
					break;
				// Pre-alarm pickers leave out the alarm tone pages and start at ambient.
				case preAlarm:
					audioPages = new MediaSource[] {
							MediaSource.create(this, ResourceKind.ambient), MediaSource.create(this, ResourceKind.ambientPurchased),
							MediaSource.create(this, ResourceKind.song), MediaSource.create(this, ResourceKind.artist),
							MediaSource.create(this, ResourceKind.album) };

					tone = AppContext.store.extraSettings[AppContext.store.oddKey(data.getInt(KEY_AUDIO_NUMBER))];
					break;
				default:
					break;
			}
		}
		else
		{
			// Without extras only the purchased pages are shown and tone stays null. Any
			// selection then shows the wrong-press message instead of saving a tone.
			audioPages = new MediaSource[] { MediaSource.create(this, ResourceKind.alarmPurchased1),
					MediaSource.create(this, ResourceKind.alarmPurchased2),
					MediaSource.create(this, ResourceKind.ambientPurchased), };
			showInstructionsDialog(true);
		}

		setContentView(LayoutIds.activity_picker_audio);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		audioList = (ListView) findViewById(LayoutIds.audio_list);
		searchList = (ListView) findViewById(LayoutIds.search_list);
		searchTitle = (TextView) findViewById(LayoutIds.search_title);

		searchLayout = (LinearLayout) findViewById(LayoutIds.search_layout);

		pageFrames = new FrameLayout[audioPages.length];
		pageLayouts = new LinearLayout[audioPages.length];
		pageIcons = new ImageView[audioPages.length];
		pageTitles = new TextView[audioPages.length];
		pageSubtitles = new TextView[audioPages.length];

		container = (FrameLayout) findViewById(LayoutIds.picker_container);

		// check if the horizontal layout is in portrait
		LinearLayout rootLayout = (LinearLayout) findViewById(LayoutIds.picker_root);
		// The root orientation comes from the layout resource. A vertical root uses the horizontal
		// page strip, otherwise the vertical one, and exactly one of horizontalScroll and
		// verticalScroll ends up set.
		if( rootLayout.getOrientation() == LinearLayout.VERTICAL )
		{
			// the horizontal layout will be used
			horizontalScroll = (HorizontalScrollView) findViewById(LayoutIds.picker_horizontal_scroll);
			findViewById(LayoutIds.picker_vertical_scroll).setVisibility(View.GONE);
			// allow the horizontal layout to hold the views
			pageContainer = (LinearLayout) findViewById(LayoutIds.picker_horizontal_pages);
		}
		else
		{
			// the vertical layout will be used
			verticalScroll = (ScrollView) findViewById(LayoutIds.picker_vertical_scroll);
			findViewById(LayoutIds.picker_horizontal_scroll).setVisibility(View.GONE);
			// allow the vertical layout to hold the views
			pageContainer = (LinearLayout) findViewById(LayoutIds.picker_vertical_pages);
		}

		for( int i = 0; i < audioPages.length; ++i )
		{
			// The page is inflated with a null parent, so addView below supplies its layout
			// params. The index tag identifies the page.
			pageFrames[i] = (FrameLayout) getLayoutInflater().inflate(LayoutIds.picker_page, null);
			pageFrames[i].setTag(Integer.valueOf(i));
			pageLayouts[i] = (LinearLayout) pageFrames[i].findViewById(LayoutIds.page_layout);
			pageIcons[i] = (ImageView) pageFrames[i].findViewById(LayoutIds.page_icon);
			pageTitles[i] = (TextView) pageFrames[i].findViewById(LayoutIds.page_title);
			pageSubtitles[i] = (TextView) pageFrames[i].findViewById(LayoutIds.page_subtitle);

			pageContainer.addView(pageFrames[i]);
		}

		// Must run after the page views exist, since it styles every page.
		selectPage(0);

		// the shuffle is animated onto the screen from off screen
		// mark as invisible, because it is placed exactly on the normal list
		searchLayout.setVisibility(View.INVISIBLE);
		// the main list is invisible until we animate it in
		audioList.setVisibility(View.INVISIBLE);

		// perform the initial alpha animation on the container
		container.setAlpha(0);

		container.animate().alpha(1).setStartDelay(400)
				.setDuration(400).start();

		// initialize the lists after the layout has been measured
		ViewTreeObserver observer = (horizontalScroll != null) ? horizontalScroll.getViewTreeObserver() : verticalScroll
				.getViewTreeObserver();

		// The observer comes from whichever scroll view was chosen above, the only one that is
		// non-null.
		observer.addOnPreDrawListener(new AudioPickerPreDrawListener(this));
	}

	@Override
	public void onBackPressed()
	{
		// without a category use the default back action, else hide the lists
		if (audioPages[currentPage].getFilter() == null)
			super.onBackPressed();
		else
		{
			selectPage(currentPage);
			hideLists(null);
		}
	}

	// select the given page and update the view accordingly
	void selectPage(int number)
	{
		// The old page's source is stopped before currentPage changes, so switching pages never
		// leaves it playing.
		audioPages[currentPage].stop();
		// set the new page
		currentPage = number;

		// the selected page gets white text and a darker theme
		for( int i = 0; i < audioPages.length; ++i )
		{
			// Every page, selected or not, gets the same listener and its index tag.
			pageLayouts[i].setTag(Integer.valueOf(i));
			// check if this is the selected page
			if( i == currentPage )
			{
				pageLayouts[i].setBackgroundResource(LayoutIds.page_background_selected);
				pageLayouts[i].setOnClickListener(pageClickListener);
				pageIcons[i].setImageResource(audioPages[i].getIconRes(true));
				pageTitles[i].setTextColor(getResources().getColor(LayoutIds.page_text_selected));
				pageSubtitles[i].setTextColor(getResources().getColor(LayoutIds.page_text_selected));
			}
			else
			{
				pageLayouts[i].setBackgroundResource(LayoutIds.page_background);
				pageLayouts[i].setOnClickListener(pageClickListener);
				pageIcons[i].setImageResource(audioPages[i].getIconRes(false));
				pageTitles[i].setTextColor(getResources().getColor(LayoutIds.page_text));
				pageSubtitles[i].setTextColor(getResources().getColor(LayoutIds.page_text));
			}

			// all pages get unique names and descriptors
			pageTitles[i].setText(audioPages[i].getTitle());

			// A page with no subtitle hides the subtitle view rather than showing empty text.
			if (audioPages[i].getTypeLabel() == null)
				pageSubtitles[i].setVisibility(View.GONE);
			else
			{
				pageSubtitles[i].setVisibility(View.VISIBLE);
				pageSubtitles[i].setText(audioPages[i].getTypeLabel());
			}
		}
	}

	// shows the list of tones of the current page
	void showAudioList(boolean animate)
	{
		if (animate)
		{
			// the audio list is slid down
			audioList.setVisibility(View.VISIBLE);
			// Starting at minus its own height puts the list just above its place, so it slides
			// down into view.
			audioList.setTranslationY(-audioList.getHeight());
			audioList.animate().translationY(0).setDuration(400).start();
		}
		// mark no scheduled list to appear
		searchAdapter = null;
		// Clearing searchAdapter makes hideLists slide out audioList next time.
		searchLayout.setVisibility(View.GONE);

		listAdapter = new ToneListAdapter(this, audioPages[currentPage], listClickListener);
		audioList.setAdapter(listAdapter);
		audioList.setScrollY(0);
	}

	// shows the search list of the current page for the given tag
	void showSearchList(boolean animate, String tag)
	{
		if (animate)
		{
			// the shuffle is slid down
			searchLayout.setVisibility(View.VISIBLE);
			searchLayout.setTranslationY(-searchLayout.getHeight());
			searchLayout.animate().translationY(0).setDuration(400).start();
		}
		// no list
		listAdapter = null;
		audioList.setVisibility(View.GONE);
		searchAdapter = new ToneSelectListAdapter(this, audioPages[currentPage], tag, searchClickListener);
		searchList.setAdapter(searchAdapter);
		searchList.setScrollY(0);
		searchTitle.setText(tag);
	}

	// slides the visible list away, then runs the update with the given value
	void hideLists(String value)
	{
		// if there is no search adapter, slide out the audio list
		if (searchAdapter == null)
			audioList.animate().translationY(-audioList.getHeight()).setDuration(400)
					.start();
		else
			searchLayout.animate().translationY(-searchLayout.getHeight())
					.setDuration(400).start();

		// The 410 ms delay lets the 400 ms slide-out finish before the update runnable runs.
		container.postDelayed(new AudioPickerUpdateRunnable(this, value), 410);
	}

	// called if the user selects the default title
	// the tone is "shuffle in" the default, or currently selected title
	void chooseShuffle(View v)
	{
		// the main tone needs to know where the tone is and what the name is
		// of the currently selected tone
		if (tone != null)
		{
			// the root name is always blank
			// since we're referencing an entire folder
			tone.setString(ToneKey.file.ordinal(), "");

			// the tone name is set to "shuffle in" the current page name
			if (audioPages[currentPage].getFilter() == null)
			{
				// Shuffle stores an empty file and names the tone shuffle plus the page title, or
				// plus the category when the page has one.
				tone.setString(ToneKey.audioName.ordinal(), getString(StringResources2.shuffle) + " "
						+ audioPages[currentPage].getTitle());
				// the audio catagory is "" because there is no main catagory
				tone.setString(ToneKey.audioCatagory.ordinal(), "");
			}
			else
			{
				tone.setString(ToneKey.audioName.ordinal(),
						getString(StringResources2.shuffle) + " " + audioPages[currentPage].getFilter());
				// the audio catagory is set to the catagory for the shuffle
				tone.setString(ToneKey.audioCatagory.ordinal(), audioPages[currentPage].getFilter());
			}

			// Stores the ordinal of the page's type, so reordering that enum changes the meaning
			// of saved tones.
			tone.setIndex(ToneKey.audioType.ordinal(), audioPages[currentPage].getType().ordinal());

			// the next index is always zero when it is first selected as a
			// preference
			tone.setString(ToneKey.nextIndex.ordinal(), "0");

			// the next seek is always zero when it is first selected as a
			// preference
			tone.setString(ToneKey.nextSeek.ordinal(), "0");
			tone.commit();

			// slideOutPages runs 400 ms animations and finishes the activity 405 ms later, so
			// every tone field must be written before this call.
			slideOutPages(v);
		}
		else
			showInstructionsDialog(false);
	}

	// called if the user selects a currently listed title
	// the tone is the one the user selected in the list
	void chooseAudio(int value, View v)
	{
		// the main tone needs to know where the tone is and what the name is
		// of the currently selected tone
		if (tone != null)
		{
			// the file of the selected audio
			tone.setString(ToneKey.file.ordinal(), audioPages[currentPage].getListItemBookmark(value));

			// the tone name is the name of the selected audio
			tone.setString(ToneKey.audioName.ordinal(), audioPages[currentPage].getListItemName(value));

			// A null category is stored as an empty string, never as null.
			if (audioPages[currentPage].getFilter() == null)
				tone.setString(ToneKey.audioCatagory.ordinal(), "");
			else
				// the audio catagory is set to the catagory of the current page
				tone.setString(ToneKey.audioCatagory.ordinal(), audioPages[currentPage].getFilter());

			tone.setIndex(ToneKey.audioType.ordinal(), audioPages[currentPage].getType().ordinal());

			// the next index is always zero when it is first selected as a
			// preference
			tone.setString(ToneKey.nextIndex.ordinal(), "0");

			// the next seek is always zero when it is first selected as a
			// preference
			tone.setString(ToneKey.nextSeek.ordinal(), "0");
			tone.commit();

			slideOutPages(v);
		}
		else
			showInstructionsDialog(false);
	}

	// slides the page scroll view off the screen before finishing with a
	// result
	private void slideOutPages(View v)
	{
		// the page container slides off the screen
		if (horizontalScroll != null)
			horizontalScroll.animate().translationX(horizontalScroll.getWidth())
					.setDuration(400).setInterpolator(new DecelerateInterpolator(1.3f))
					.start();
		else
			verticalScroll.animate().translationY(verticalScroll.getHeight())
					.setDuration(400).setInterpolator(new DecelerateInterpolator(1.3f))
					.start();
		// the given view slides off screen
		v.animate().translationY(-audioList.getHeight()).setDuration(400).start();
		// the finishing runnable will finally finish this activity
		audioList.postDelayed(new FinishAudioPickerRunnable(this), 405);
	}

	// shows the purchased tones instructions, or the wrong press message
	private void showInstructionsDialog(boolean pageInstructionsOnly)
	{
		String message;
		// true gives the purchased-tones instructions used without extras; false gives the message
		// for a selection made with no tone slot.
		if (pageInstructionsOnly)
			message = getString(StringResources2.tool_tones_market_instructions);
		else
			message = getString(StringResources2.tool_tones_market_wrong_press);

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setMessage(message);
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new EmptyDialogClickListener(this));
		dialog.show();
	}
}
