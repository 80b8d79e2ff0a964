/*
 * Lists tones from a media source, loaded through a filter, for choosing and previewing. Row 0
 * shows the source's back label, row 1 shuffle, and row n tone n - 2, so the count is the tone
 * total plus two. Every row uses one layout. Tapping a play icon toggles the preview through
 * ToneSelectToggleClickListener, and tapping a title goes to the header listener with the tone
 * index in its tag.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ToneSelectListAdapter extends ArrayAdapter {
	
	MediaSource toneLibrary = null;
	View.OnClickListener headerClickListener;
	View.OnClickListener toggleClickListener = new ToneSelectToggleClickListener(this);
	
	Activity activity;
	/**
	 * Tone index being previewed, or -1; rows compare it with position - 2.
	 */
	int selectedPosition = -1;
	int toneCount;
	
	Typeface headerTypeface;
	Typeface songTypeface;

	public ToneSelectListAdapter(Activity activity, MediaSource toneLibrary, String filter, View.OnClickListener headerClickListener) {
		super(activity, LayoutIds.tone_row);
		
		headerTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotobolditalic.ttf");
		songTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotolightitalic.ttf");
		
		this.activity = activity;
		this.toneLibrary = toneLibrary;
		this.headerClickListener = headerClickListener;
		// Unlike ToneListAdapter, the filter is passed through to the tone loading.
		toneCount = toneLibrary.loadItems(filter);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Only inflate a new view if we can't reuse the ones provided.
		if (convertView == null) {
			// All rows share one layout, so any recycled view can be reused as it is.
			convertView = inflater.inflate(LayoutIds.tone_row, parent, false);
		}
	    TextView title = (TextView) convertView.findViewById(LayoutIds.tone_title);
	    ImageView icon = (ImageView) convertView.findViewById(LayoutIds.tone_play_icon);
	    
	    // Rows 0 and 1 hide the play icon and drop its handler, because a recycled view may still
	    // hold a tone row's handler.
	    if (position == 0) {

	    	title.setText(toneLibrary.getBackLabel());		    	
	    	title.setTypeface(headerTypeface);
	    	icon.setVisibility(View.INVISIBLE);
	    	icon.setOnClickListener(null);
    	}
	    else if (position == 1) {

	    	title.setText(activity.getString(StringResources2.audio_shuffle_all));		    	
	    	title.setTypeface(headerTypeface);
	    	icon.setVisibility(View.INVISIBLE);
	    	icon.setOnClickListener(null);
	    }	
	    else {	    	
	    	title.setText(toneLibrary.getListItemName(position - 2));
	    	title.setTypeface(songTypeface);
	    	
	    	icon.setVisibility(View.VISIBLE);
	    	icon.setTag(position - 2);
	    	icon.setOnClickListener(toggleClickListener);
	    	
	    	if (position - 2 == selectedPosition) {
	    		icon.setImageResource(LayoutIds.ic_tone_stop);
	    	}
	    	else {
	    		icon.setImageResource(LayoutIds.ic_tone_play);
	    	}
		    	
		   
	    }
	    	

	    // Tags are -2 for the back row, -1 for shuffle, and the tone index otherwise.
	    title.setTag(position - 2);
	    title.setOnClickListener(headerClickListener);
	    
	    return convertView;
	}

	@Override
	public int getCount() {
		// Two extra rows: back and shuffle.
		return toneCount + 2;
	}
	
	/**
	 * Takes a tone index; ToneSelectPlaybackListener clears the mark when playback ends.
	 */
	final void playSong(int position) {
		toneLibrary.setFilename(toneLibrary.getListItemBookmark(position));
		toneLibrary.play(new ToneSelectPlaybackListener(this), PlayMode.loop, false, 0.25F);
	}
	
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
