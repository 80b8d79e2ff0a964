/*
 * Plays one bundled raw sound, chosen by a label from the app config's list for this resource
 * kind. loadItems, getListItemName and getListItemBookmark expose that list by position, and
 * setFilename expects one of its labels. setFilename records the label and its gain; play finds
 * the matching raw resource id, opens it through an asset file descriptor and prepares it, and
 * onPrepared starts playback and applies any pending seek. The player is held here and freed by
 * release or stop.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays bundled raw sounds for one ResourceKind. Bookmarks, names, volumes and resource ids are
 * parallel arrays indexed the same way.
 */
public class AudioResource extends MediaSource{
	MediaPlayer player;
	PlaybackCallback listener;
	PlayMode playMode;
	String bookmark = null;
	/**
	 * A per-sound gain taken from the volumes array, set in setFilename.
	 */
	float volumeScale = 1.0f;
	/**
	 * Seek target in milliseconds, applied in onPrepared; -1 means none.
	 */
	int pendingSeek = -1;
	ResourceKind type;

	public AudioResource(Context owner, ResourceKind type) {
		super(owner);
		this.type = type;
	}
	
	@Override
	public void release() {
		releasePlayer();
	}

	@Override
	public ResourceKind getType() {
		return type;
	}

	@Override
	public String getTitle() {
		// Kinds with no title here return an empty string.
		String result;
		switch(type) {
		case ambient:
			result = context.getString(StringResources2.audio_ambient);
			break;
		case alarm:
			result = context.getString(StringResources2.audio_alarm);
			break;
		case ambientPurchased:
			result = context.getString(StringResources2.audio_ambient_purchased);
			break;
		case alarmPurchased1:
			result = context.getString(StringResources2.audio_alarm_purchased1);
			break;
		case alarmPurchased2:
			result = context.getString(StringResources2.audio_alarm_purchased2);
			break;
		default:
			result = "";
			break;
		}
		return result;
	}

	@Override
	public String getTypeLabel() {
		return null;
	}

	@Override
	public String getBackLabel() {
		return null;
	}

	@Override
	public int getIconRes(boolean selected) {
		if(selected) return ResIds.selectedTypeIcons[type.ordinal()];
		return ResIds.typeIcons[type.ordinal()];
	}

	@Override
	public boolean isResource() {
		return true;
	}
	
	@Override
	public String getArtwork() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String getFilename() {
		return bookmark;
	}

	@Override
	public String getExtra() {
		return null;
	}

	@Override
	public int getPosition() {
		int result;
		if(player != null) {
			if(player.isPlaying()) result = player.getCurrentPosition();
			else result = pendingSeek;
		} else {
			result = pendingSeek;
		}
		return result;
	}

	@Override
	public void setFilename(String bookmark) {
		// The loop does not stop at a match, so the last equal label sets the gain; when nothing
		// matches, volumeScale keeps its previous value.
		this.bookmark = bookmark;
		for(int i=0; i<ResIds.appConfig.getLabels(type).length; i++) {
			if(ResIds.appConfig.getLabels(type)[i].equals(bookmark)) {
				volumeScale=ResIds.appConfig.getVolumeScales(type)[i];
			}
		}
	}

	@Override
	public void setPosition(int position) {
		pendingSeek = position;
		if(player != null) {
			if(player.isPlaying()) {
				player.seekTo(position);
				pendingSeek = -1;
			}
		}
	}

	@Override
	public void play(PlaybackCallback listener, PlayMode playMode, boolean isAlarmStream, float volume) {
		if(bookmark != null) {
			// An empty bookmark counts as unset.
			if(bookmark.equals("")) bookmark = null;
		}
		if(bookmark == null) {
			AppLog.logError("Error: attempted to play resource without setting a bookmark to play", 8);
			return;
		}
		// As in setFilename, the last matching label wins; fileId stays -1 when none matches.
		int fileId = -1;
		for(int i=0; i<ResIds.appConfig.getLabels(type).length; i++) {
			if(ResIds.appConfig.getLabels(type)[i].equals(bookmark)) {
				fileId = ResIds.appConfig.getSoundIds(type)[i];
			}
		}
		AppLog.log("playing "+ type.name()+" "+bookmark+", fileID="+fileId);
		// An unknown label logs and returns before the old player is released or the listener
		// replaced.
		if(fileId == -1) {
			AppLog.logError("audio resource bookmark not found", 9);
			return;
		}
		this.listener = listener;
		this.playMode = playMode;
		releasePlayer();
		try{
			player = new MediaPlayer();
			AssetFileDescriptor afd = context.getResources().openRawResourceFd(fileId);
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			if(isAlarmStream) player.setAudioStreamType(AudioManager.STREAM_ALARM);
			else player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Loops only in loop mode; with stop, MediaSource moves on to the next item on completion.
			player.setLooping(playMode==PlayMode.loop);
			setVolume(volume);
			player.setOnCompletionListener(this);
			player.setOnPreparedListener(this);
			player.setOnErrorListener(this);
			player.prepare();
		}catch(Exception e) {
			// Failures go only to the listener; unlike AudioMusic, no error tone is played.
			if(listener != null) listener.onError(e.getLocalizedMessage());
		}
	}

	@Override
	public void stop() {
		releasePlayer();
		if(listener != null) listener.onStopped();
	}

	@Override
	public void setVolume(float volume) {
		if(player != null) {
			// The requested volume is scaled per sound, e.g. volume 0.8 with a gain of 0.5 sets
			// both channels to 0.4.
			player.setVolume(volume * volumeScale, volume * volumeScale);
		}
	}

	@Override
	public int loadItems(String filter) {
		// The filter is ignored; the count is the number of sound ids for this kind, and positions
		// below it index the name and label arrays.
		return ResIds.appConfig.getSoundIds(type).length;
	}

	@Override
	public String getFilter() {
		return null;
	}

	@Override
	public boolean isGrouped() {
		return false;
	}

	@Override
	public String getListItemName(int position) {
		// There is no bounds check, so a position outside the array throws.
		return ResIds.appConfig.getNamesFor(context, type)[position];
	}

	@Override
	public String getListItemBookmark(int position) {
		return ResIds.appConfig.getLabels(type)[position];
	}

	private void releasePlayer() {
		if(player != null){
			if(player.isPlaying()) player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(listener != null) listener.onError(context.getString(StringResources2.err_audio_not_found));
		// Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion and
		// the listener hears both.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player.start();
		if(pendingSeek != -1) {
			player.seekTo(pendingSeek);
			pendingSeek = -1;
		}
		if(listener != null) listener.onPrepared();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if(listener != null) listener.onCompletion();
	}
}
