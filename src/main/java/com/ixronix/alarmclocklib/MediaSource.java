package com.ixronix.alarmclocklib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a list loaded from a filter one item at a time with PlayMode.stop, advancing itself on
 * each completion.
 */
public abstract class MediaSource implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
MediaPlayer.OnPreparedListener{
	
	public static final int NO_INDEX = -1;

	PlaybackCallback callback;
	
	private int currentIndex = 0;					// index of current or last played filename in list
	private int count = -1;						// length of list

	private boolean alarmStream;
	private float volume;
	private boolean random;
	private float volumeScale = 1;
	Context context;

	public MediaSource(Context context) {
		this.context = context;
	}

	/**
	 * Request a type of AudioSource be created
	 */
	public static MediaSource create(Context context, ResourceKind type) {
		MediaSource source = null;
		switch (type) {
		case alarmPurchased1:
		case alarmPurchased2:
		case alarm:
		case ambientPurchased:
		case ambient:
			source = new AudioResource(context, type);
			break;
		case album:
		case artist:
		case song:
			source = new AudioMusic(context, type);
			break;
		default:
			AppLog.logError("tried to get new audio of wrong type", Log.ERROR);
		}
		return source;
	}

	public abstract ResourceKind getType();

	public abstract String getTypeLabel();
	
	public abstract String getFilename();

	public abstract String getDescription();

	public abstract String getTitle();

	public abstract String getExtra();

	/**
	 * @return the group this AudioChoice belongs to
	 */
	public abstract String getFilter();
	
	public abstract boolean isGrouped();

	/**
	 * @return	all names of items listed in directory
	 */
	public abstract String getListItemName(int index);
	
	/**
	 * @return	the filename corresponding to the directory requested 
	 */
	public abstract String getListItemBookmark(int index);
	
	/**
	 * @param filename
	 */
	public abstract int loadItems(String filename);

	public abstract String getBackLabel();

	public abstract String getArtwork();

	public abstract boolean isResource() ;

	public abstract void play(PlaybackCallback callback, PlayMode playMode, boolean isAlarmStream, float scale);

	public abstract void stop();

	public abstract void setFilename(String filename);

	public abstract void setVolume(float val);

	public abstract void setPosition(int position);
	
	public abstract void release();
	

	/**
	 * initialVolumeScale applies only to the first item; later items start at volEnd. An
	 * out-of-range initialIndex falls back to 0, and skip advances once before playing.
	 */
	public void startPlaying(String filenameForFilter, PlaybackCallback callback, boolean alarmStream, float initialVolumeScale, float volEnd,  boolean random, int initialIndex, boolean skip) {
		this.callback = callback;
		this.alarmStream = alarmStream;
		volume = volEnd;
		this.random = random;
		this.currentIndex = initialIndex;
		// Reset on every start, so a scale set during an earlier run does not carry over.
		volumeScale = 1;
		count = loadItems(filenameForFilter);
		if (currentIndex >= count || currentIndex < 0)
			// index out of range for this list
			currentIndex = 0; // allow no files to fall in here without crash
		if (skip) {
			currentIndex = nextIndex(currentIndex);
		}
		startPlayback(initialVolumeScale);
	}

	public void setVolumeScale(float f) {
		volumeScale = f;
	}

	public void playNext() {
		currentIndex = nextIndex(currentIndex);
		// Later items use volEnd times the current volumeScale.
		startPlayback(volume);						// keep volumeScale
	}

	/** @return the current index of this audio */
	public int getCurrentIndex() {
		return currentIndex;
	}

	abstract public int getPosition();

	/**
	 * Start playing the sound source
	 */
	private void startPlayback(float initialVolumeScaleOver) {
		// With an empty list a placeholder name is set, so getListItemBookmark is never asked for
		// an index.
		if (count == 0)
			setFilename("<<CATAGORY NOT FOUND>>");
		else
			setFilename(getListItemBookmark(currentIndex));
		play(new ForwardingPlaybackCallback(this), PlayMode.stop, alarmStream,initialVolumeScaleOver * volumeScale);	// always just stop. We're using the loop to advance through the list of sounds
	}

	private int nextIndex(int i) {
		int q = 0;
		if (random) {
			// Never repeats the current item directly: with count 3, i = 2 and a pick of 2, q
			// becomes 3 and wraps to 0. With count 1 the result is always 0.
			q = (int) (Math.random() * count);
			if (q == i)
				q = i + 1;
		} else {
			q = i + 1;
		}
		if (q >= count)
			q = 0; 			// reset the index to point to first file
		return q;
	}
	
	/**
	 * @param isForService
	 * @return the resource Id of the icon to use to represent the type of audio element that this is
	 */
	public abstract int getIconRes(boolean isForService);

}
