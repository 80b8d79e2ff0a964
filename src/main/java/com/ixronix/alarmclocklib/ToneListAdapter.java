/*
 * Lists the tones of one media source for previewing and, for paid groups, for purchase. Row 0 is
 * a group row (shuffle or buy all) and row n maps to tone n - 1, so the count is the tone total
 * plus one. Each row's layout depends on whether the source is grouped and whether isLocked finds
 * the group or tone unpaid. selectedPosition marks the tone being previewed: the toggle listener
 * sets it and starts or stops playback, playback callbacks clear it, and each change is followed
 * by a redraw.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ToneListAdapter extends ArrayAdapter {
	
	/**
	 * Source of names, bookmarks and playback; its item count is read once, in the constructor,
	 * into toneCount.
	 */
	MediaSource toneLibrary = null;
	/**
	 * Set on the titles of header and unlocked rows, whose tag holds the tone index, or -1 for row
	 * 0.
	 */
	View.OnClickListener headerClickListener;
	View.OnClickListener toggleClickListener = new ToneToggleClickListener(this);
	
	Activity activity;
	/**
	 * Tone index (not row) now being previewed, or -1 when none.
	 */
	int selectedPosition = -1;
	int toneCount;
	
	Typeface headerTypeface;
	Typeface songTypeface;
	
	/**
	 * View type ids, returned by getItemViewType and matched against the tag of a recycled row.
	 */
	final static int VIEW_TYPE_HEADER = 0;
	final static int VIEW_TYPE_PURCHASE= 1;
	final static int VIEW_TYPE_SONG = 2;

	public ToneListAdapter(Activity activity, MediaSource toneLibrary, View.OnClickListener headerClickListener) {
		super(activity, LayoutIds.tone_row);
		
		headerTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotobolditalic.ttf");
		songTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotolightitalic.ttf");
		
		this.activity = activity;
		this.toneLibrary = toneLibrary;
		this.headerClickListener = headerClickListener;
		toneCount = toneLibrary.loadItems(null);
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover all three view type ids so the list recycles views by type.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A grouped source makes every row a plain header row, whatever its lock state.
		if (toneLibrary.isGrouped()) {
			return VIEW_TYPE_HEADER;
		}
		else if (isLocked(position)){
			return VIEW_TYPE_PURCHASE;
		}
		else {
			return VIEW_TYPE_SONG;
		}
	}
	
	/**
	 * Returns true when the row must be bought before use. Only the three paid source types can
	 * lock, and nothing is locked once the group product is owned. Otherwise row 0 stays locked
	 * while any of the first getLabels-length bookmarks is unowned, and row n is locked when tone
	 * n - 1 is unowned.
	 */
	boolean isLocked(int position) {
	
		boolean groupLocked = false;
		switch (toneLibrary.getType()) {
		case alarmPurchased1:
			
			groupLocked = !AppContext.alarmNotifier.isEnabled(Product.allTonesLoud, true);
			break;
		case alarmPurchased2:
			
			groupLocked = !AppContext.alarmNotifier.isEnabled(Product.allTonesWakeHappy, true);
			break;
		case ambientPurchased:
			groupLocked = !AppContext.alarmNotifier.isEnabled(Product.allTonesNature, true);
		}
		
		switch (toneLibrary.getType()) {
		case alarmPurchased1:
		case alarmPurchased2:
		case ambientPurchased:
			if (groupLocked) {
				if (position == 0) {
					// The "buy all" row stays locked while any tone of the group is not purchased.
					groupLocked = false;
					// The label count for the type bounds this loop, not toneCount.
					for (int i = 0; i < ResIds.appConfig.getLabels(toneLibrary.getType()).length; ++i) {
						if (!AppContext.alarmNotifier.isEnabledFor(toneLibrary.getType(), toneLibrary.getListItemBookmark(i), true))
							groupLocked = true;
					}
				}
				else groupLocked = !AppContext.alarmNotifier.isEnabledFor(toneLibrary.getType(), toneLibrary.getListItemBookmark(position - 1), true);
			}
		}
		return groupLocked;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new holder on each call; it records only the view type, which tells whether a recycled
		// view fits.
		ToneRowViewHolder rowView = new ToneRowViewHolder();
		rowView.viewType = getItemViewType(position);
		
		// Only inflate a new view if we can't reuse the ones provided.
		if (convertView == null || ((ToneRowViewHolder) convertView.getTag()).viewType != rowView.viewType) {
			
			if (rowView.viewType == VIEW_TYPE_HEADER) {
				convertView = inflater.inflate(LayoutIds.tone_simple_row, parent, false);
				
			} else if (rowView.viewType == VIEW_TYPE_PURCHASE) {
				convertView = inflater.inflate(LayoutIds.tone_purchase_row, parent, false);
			} else {
				convertView = inflater.inflate(LayoutIds.tone_row, parent, false);
			}
		}
		
		// The tag is replaced on every call so the next recycle sees this row's type.
		convertView.setTag(rowView);
		
		// Header rows do not use this result; the header branch is checked first.
		boolean groupLocked = isLocked(position);

		View.OnClickListener listener;
		TextView title;
		Button playButton;
		// Header rows only show a title: the shuffle label on row 0, otherwise the tone name.
		if (rowView.viewType == VIEW_TYPE_HEADER)
		{
			title = (TextView) convertView.findViewById(LayoutIds.tone_simple_title);
	    	if (position == 0) {
	    		title.setText(activity.getString(StringResources2.audio_shuffle_all));		    	
		    	title.setTypeface(headerTypeface);
	    	}
	    	else {
	    		title.setText(toneLibrary.getListItemName(position - 1));
	    		title.setTypeface(songTypeface);
	    	}
	    	title.setOnClickListener(headerClickListener);
	    }	
	    else if (groupLocked) {
	    	

	    	title = (TextView) convertView.findViewById(LayoutIds.tone_title);
	    	playButton = (Button) convertView.findViewById(LayoutIds.tone_listen_button);
	    	Button buyButton = (Button) convertView.findViewById(LayoutIds.tone_buy_button);
		    LinearLayout layout = (LinearLayout) convertView.findViewById(LayoutIds.tone_purchase_panel);
		    // Gives the purchase panel a do-nothing click handler, so taps on it are consumed
		    // there.
		    layout.setOnClickListener(new ToneRowNoOpClickListener(this));
		    
		    if (position == 0) {
		    	// The buy-all title formats the source title into a string resource; the listen
		    	// button is removed because there is no single tone to play.
		    	title.setText(String.format(activity.getString(StringResources2.audio_buy_all), toneLibrary.getTitle()));		    	
		    	title.setTypeface(headerTypeface);
		    	playButton.setVisibility(View.GONE);
		    	
		    	BuyAllCallback callback = new BuyAllCallback(this);

				// Each paid type maps to its group product for the price and the purchase; other
				// types get an empty price and no click handler.
				switch (toneLibrary.getType()) {
				case alarmPurchased1:
					buyButton.setText(AppContext.alarmNotifier.getPrice(Product.allTonesLoud));
					listener = new BuyLoudTonesClickListener(this, callback);
					break;
				case alarmPurchased2:
					buyButton.setText(AppContext.alarmNotifier.getPrice(Product.allTonesWakeHappy));
					listener = new BuyWakeHappyTonesClickListener(this, callback);
					break;
				case ambientPurchased:
					buyButton.setText(AppContext.alarmNotifier.getPrice(Product.allTonesNature));
					listener = new BuyNatureTonesClickListener(this, callback);
					break;
				default:
					buyButton.setText("");
					listener = null;
				}
				buyButton.setOnClickListener(listener);

			}
		    else {	    	
		    	title.setText(toneLibrary.getListItemName(position - 1));
		    	title.setTypeface(songTypeface);
		    	
		    	playButton.setVisibility(View.VISIBLE);
		    	// The button tag is the tone index that ToneToggleClickListener reads to start or
		    	// stop the preview.
		    	playButton.setTag(position - 1);
		    	playButton.setOnClickListener(toggleClickListener);
		    	
		    	// Shows the stop label when this tone is the one being previewed.
		    	if (position - 1 == selectedPosition) {
		    		playButton.setText(activity.getString(StringResources2.audio_stop_song));
		    	}
		    	else {
		    		playButton.setText(activity.getString(StringResources2.audio_listen));
		    	}
		    	
		    	buyButton.setText(AppContext.alarmNotifier.getFeaturePrice(toneLibrary.getType(), toneLibrary.getListItemBookmark(position - 1)));
		    			    	
		    	// Passes the row position; the listener subtracts one itself.
		    	listener = new PreviewSongClickListener(this, position);
		    	
		        buyButton.setOnClickListener(listener);
		    }
		    // Tapping a locked row's title does the same as tapping its buy button.
		    title.setOnClickListener(listener);	   
	    }	    
	    else {
	    	title = (TextView) convertView.findViewById(LayoutIds.tone_title);
	    	ImageView icon = (ImageView) convertView.findViewById(LayoutIds.tone_play_icon);
	    	// Unlocked row 0 is the shuffle entry, with a play icon that is hidden and has no
	    	// handler; INVISIBLE keeps the icon's space in the layout.
	    	if (position == 0) {
		    	title.setText(activity.getString(StringResources2.audio_shuffle_all));		    	
		    	title.setTypeface(headerTypeface);
		    	icon.setVisibility(View.INVISIBLE);
		    	icon.setOnClickListener(null);
	    	}
	    	else {	    	
		    	title.setText(toneLibrary.getListItemName(position - 1));
		    	title.setTypeface(songTypeface);
		    	
		    	icon.setVisibility(View.VISIBLE);
		    	icon.setTag(position - 1);
		    	icon.setOnClickListener(toggleClickListener);
		    	
		    	if (position - 1 == selectedPosition) {
		    		icon.setImageResource(LayoutIds.ic_tone_stop);
		    	}
		    	else {
		    		icon.setImageResource(LayoutIds.ic_tone_play);
		    	}
		    }
		    title.setOnClickListener(headerClickListener);
	       
	    	

	    }
	   
		
	    // Row 0 gets tag -1 and row n gets n - 1, the same index space as selectedPosition.
	    title.setTag(position - 1);
	    
	    return convertView;
	}
	

	@Override
	public int getCount() {
		// One extra row for the leading shuffle or buy-all row.
		return toneCount + 1;
	}
	
	/**
	 * Takes a tone index, not a row. It sets that tone's bookmark as the file and starts looping
	 * playback; the new PreviewPlaybackListener clears selectedPosition when playback stops, fails
	 * or finishes.
	 */
	final void playSong(int position) {
		toneLibrary.setFilename(toneLibrary.getListItemBookmark(position));
		toneLibrary.play(new PreviewPlaybackListener(this), PlayMode.loop, false, 0.25F);
	}
	
	/**
	 * Leaves selectedPosition as it is; the toggle listener clears it before calling this.
	 */
	public void stopPlayback() {
		toneLibrary.stop();
	}

	/**
	 * Clears the preview mark and redraws the rows, before the list is replaced.
	 */
	public void refresh() {
		selectedPosition = -1;
		notifyDataSetChanged();
	}

}
