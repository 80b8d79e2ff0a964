/*
 * Lists device audio from the media store as artists, albums or songs, and plays one chosen file
 * path. loadItems queries the internal and external media store volumes into two cursors, and list
 * positions put external rows first and internal rows after them, offset by externalCount. play
 * builds a MediaPlayer for filename and prepares it, and onPrepared starts it and applies any seek
 * that setPosition queued. A setup or playback error falls back to a looping error tone on the
 * alarm stream. The cursors and the player are held here until release closes and frees them.
 */
package com.ixronix.alarmclocklib;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Audio.Artists;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AudioMusic extends MediaSource{
	/**
	 * Cursors from the last loadItems, one per media store volume; either can be null when its
	 * query was skipped or returned nothing.
	 */
	Cursor internalCursor, externalCursor; 
	/**
	 * Row counts cached at load time; externalCount is the split point between external and
	 * internal list positions.
	 */
	int internalCount, externalCount;
	MediaPlayer player;
	PlaybackCallback listener;
	PlayMode playMode;
	String filter = null;
	/**
	 * Seek target in milliseconds, applied once the player is prepared; -1 means none is queued.
	 */
	int pendingSeek = -1; 
	/**
	 * Column names chosen by loadItems to match the current query; getListItemName and
	 * getListItemBookmark read them.
	 */
	String displayColumn = null;
	String idColumn = null;
	String dataColumn = null;
	String titleColumn = null;
	/**
	 * True when the loaded rows are artists or albums rather than songs.
	 */
	boolean grouped = false;
	/**
	 * Path handed to MediaPlayer.setDataSource by play.
	 */
	String filename = null;
	String mediaName = null;
	ResourceKind type;

	public AudioMusic(Context owner, ResourceKind type) {
		super(owner);
		this.type = type;
	}
	
	@Override
	public void release() {
		if(internalCursor != null) internalCursor.close();
		if(externalCursor != null) externalCursor.close();
		releasePlayer();
	}

	@Override
	public ResourceKind getType() {
		return type;
	}

	@Override
	public String getTitle() {
		return context.getString(StringResources2.audio_music);
	}

	@Override
	public String getTypeLabel() {
		// Kinds other than artist, album and song fall through to an empty label.
		String result="";
		switch(type) {
		case artist:
			result = context.getString(StringResources2.audio_music_artist);
			break;
		case album:
			result = context.getString(StringResources2.audio_music_album);
			break;
		case song:
			result = context.getString(StringResources2.audio_music_all);
			break;
		}
		return result;
	}

	@Override
	public String getBackLabel() {
		// Same mapping as getTypeLabel, and also empty for any other kind.
		String result="";
		switch(type) {
		case artist:
			result = context.getString(StringResources2.audio_back_to_artists);
			break;
		case album:
			result = context.getString(StringResources2.audio_back_to_albums);
			break;
		case song:
			result = context.getString(StringResources2.audio_back_to_songs);
			break;
		}
		return result;
	}

	@Override
	public int getIconRes(boolean selected) {
		// Both icon arrays are indexed by enum ordinal, so their order must follow ResourceKind.
		if(selected) return ResIds.selectedTypeIcons[type.ordinal()];
		return ResIds.typeIcons[type.ordinal()];
	}

	@Override
	public boolean isResource() {
		return false;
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
		return filename;
	}

	@Override
	public String getExtra() {
		return null;
	}

	@Override
	public int getPosition() {
		// Reports the live position only while playing; otherwise the queued seek, which is -1
		// when none is pending.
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
	public void setFilename(String filename) {
		this.filename = filename;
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
		// A null or empty filename logs and returns, leaving the listener, play mode and any
		// current player as they were.
		if(filename == null) {
			AppLog.logError("audio music filename not set", 7);
			return;
		}
		if(filename.equals("")) {
			AppLog.logError("audio music filename not set", 7);
			return;
		}
		this.listener = listener;
		this.playMode = playMode;
		// The earlier player is released so only one is held at a time.
		releasePlayer();
		AppLog.log("playing music "+filename);
		try{
			player = new MediaPlayer();
			player.setDataSource(filename);
			if(isAlarmStream) player.setAudioStreamType(AudioManager.STREAM_ALARM);
			else player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setLooping(playMode==PlayMode.loop);
			// Called after the new player exists, since setVolume does nothing while player is
			// null.
			setVolume(volume);
			player.setOnCompletionListener(this);
			player.setOnPreparedListener(this);
			player.setOnErrorListener(this);
			// prepare blocks until the source is ready; playback itself begins in onPrepared.
			player.prepare();
		}catch(Exception e) {
			if(listener != null) listener.onError(e.getLocalizedMessage());
			playErrorTone(e.getMessage());
		}
	}

	@Override
	public void stop() {
		releasePlayer();
		// The listener hears onStopped even when no player existed.
		if(listener != null) listener.onStopped();
	}

	@Override
	public void setVolume(float volume) {
		if(player != null) {
			player.setVolume(volume, volume);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public int loadItems(String filter) {
		this.filter = filter;
		// The cursors of an earlier load are closed before new ones replace them.
		if(internalCursor != null) internalCursor.close();
		if(externalCursor != null) externalCursor.close();
		// An empty filter is treated as none, so the group list is loaded again.
		if((this.filter != null) && this.filter.equals("")) this.filter = null;
		String[] selectionArgs = new String[1];
		selectionArgs[0] = null;
		if(this.filter == null) {
			switch(type) {
			case artist:
				// Artist and album rows are groups, and their projection holds only the id and
				// name.
				grouped = true;
				idColumn = Artists._ID;
				displayColumn = Artists.ARTIST;
				// TITLE is not in this projection, so the title lookup in getListItemName throws
				// and it falls back to the name in displayColumn.
				titleColumn = MediaStore.Audio.Media.TITLE;
				String[] projArtist = new String[] { idColumn, displayColumn};
				String xSortOrderA = displayColumn;
				// Skips rows whose name is null or empty.
				String xSelectionA = "("+displayColumn+" NOTNULL) AND ("+displayColumn+" != '' )";
				internalCursor = context.getContentResolver().query(
						Artists.INTERNAL_CONTENT_URI,
						projArtist,
						xSelectionA,
						null,
						xSortOrderA);
				// Without storage permission only internal rows are listed and a permission
				// request is started, so the returned count covers internal rows alone.
				if(!hasStoragePermission()) {
					externalCursor = null; 
					requestPermission();
					break;
				}
				externalCursor = context.getContentResolver().query(
						Artists.EXTERNAL_CONTENT_URI,
						projArtist,
						xSelectionA,
						null,
						xSortOrderA);
				break;
			case album:
				grouped = true;
				idColumn = Albums._ID;
				displayColumn = Albums.ALBUM;
				titleColumn = MediaStore.Audio.Media.TITLE;
				String[] projAlbum = new String[] { idColumn, displayColumn};
				String xSortOrder = displayColumn;
				String xSelection = "("+displayColumn+" NOTNULL) AND ("+displayColumn+" != '' )";
				internalCursor = context.getContentResolver().query(
						Albums.INTERNAL_CONTENT_URI,
						projAlbum,
						xSelection,
						null,
						xSortOrder);
				if(!hasStoragePermission()) {
					externalCursor = null; 
					requestPermission();
					break;
				}
				externalCursor = context.getContentResolver().query(
						Albums.EXTERNAL_CONTENT_URI,
						projAlbum,
						xSelection,
						null,
						xSortOrder);
				break;
			case song:
				grouped = false;
				idColumn = MediaStore.Audio.Media._ID;
				displayColumn = MediaStore.Audio.Media.DISPLAY_NAME;
				dataColumn = MediaStore.Audio.Media.DATA;
				titleColumn = MediaStore.Audio.Media.TITLE;
				String[] proj2 = new String[] {
						idColumn,
						displayColumn,
						dataColumn,
						titleColumn
				};
				String sortOrder2 = titleColumn;
				String selection2 = "("+displayColumn+" NOTNULL) AND ("+displayColumn+" != '' )";
				// Keeps only rows that the media store flags as music.
				selection2 = selection2 + " AND (" + MediaStore.Audio.Media.IS_MUSIC + " != 0)";

				internalCursor = context.getContentResolver().query(
						MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
						proj2,
						selection2,
						null,
						sortOrder2);
				if(!hasStoragePermission()) {
					externalCursor = null; 
					requestPermission();
					break;
				}
				externalCursor = context.getContentResolver().query(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						proj2,
						selection2,
						null,
						sortOrder2);
				break;
			}
		} else {
			// Filtered lists are songs, so grouped is false and the song columns are used.
			grouped = false;
			switch(type) {
			case album:
				idColumn = MediaStore.Audio.Media._ID;
				displayColumn = MediaStore.Audio.Media.DISPLAY_NAME;
				dataColumn = MediaStore.Audio.Media.DATA;
				titleColumn = MediaStore.Audio.Media.TITLE;
				String[] proj1 = new String[] {
						idColumn,
						displayColumn,
						dataColumn,
						titleColumn
				};
				String sortOrder1 = titleColumn;
				String selection1 = "("+displayColumn+" NOTNULL) AND ("+displayColumn+" != '' )";
				selection1 = selection1 + " AND (" + MediaStore.Audio.Media.IS_MUSIC + " != 0)";
				// The album name is bound to the ? placeholder as a selection argument and must
				// match exactly.
				selection1 = selection1 + " AND ("+Albums.ALBUM+"=?)";
				internalCursor = context.getContentResolver().query(
						MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
						proj1,
						selection1,
						new String[] { filter },
						sortOrder1);
				if(!hasStoragePermission()) {
					externalCursor = null; 
					requestPermission();
					break;
				}
				externalCursor = context.getContentResolver().query(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						proj1,
						selection1,
						new String[] { filter },
						sortOrder1);
				break;
			case artist:
				idColumn = MediaStore.Audio.Media._ID;
				displayColumn = MediaStore.Audio.Media.DISPLAY_NAME;
				dataColumn = MediaStore.Audio.Media.DATA;
				titleColumn = MediaStore.Audio.Media.TITLE;
				String[] proj = new String[] {
						idColumn,
						displayColumn,
						dataColumn,
						titleColumn
				};
				String sortOrder = titleColumn;
				String selection = "("+displayColumn+" NOTNULL) AND ("+displayColumn+" != '' )";
				selection = selection + " AND (" + MediaStore.Audio.Media.IS_MUSIC + " != 0)";
				// Same song query as the album case, filtered on the exact artist name instead.
				selection = selection + " AND ("+Artists.ARTIST+"=?)";
				internalCursor = context.getContentResolver().query(
						MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
						proj,
						selection,
						new String[] { filter },
						sortOrder);
				if(!hasStoragePermission()) {
					externalCursor = null; 
					requestPermission();
					break;
				}
				externalCursor = context.getContentResolver().query(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						proj,
						selection,
						new String[] { filter },
						sortOrder);
				break;
			}
		}
		// A null cursor counts as zero rows; e.g. 5 internal and 40 external rows return 45.
		if(internalCursor == null) internalCount = 0;
		else internalCount = internalCursor.getCount();
		if(externalCursor == null) externalCount = 0;
		else externalCount = externalCursor.getCount();
		return internalCount+externalCount;
	}

	@Override
	public String getFilter() {
		return filter;
	}

	@Override
	public boolean isGrouped() {
		return grouped;
	}

	@Override
	public String getListItemName(int position) {
		String result;
		try{
			if(position >= externalCount) { 
				int colIndex = internalCursor.getColumnIndexOrThrow(titleColumn);
				internalCursor.moveToPosition(position - externalCount);
				result = internalCursor.getString(colIndex);
				return result;
			}
			int colIndex = externalCursor.getColumnIndexOrThrow(titleColumn);
			externalCursor.moveToPosition(position);
			result = externalCursor.getString(colIndex);
			return result;
		}catch(Exception e) {}
		// no title available, fall back to the display name
		try{
			if(position >= externalCount) { 
				int colIndex = internalCursor.getColumnIndexOrThrow(displayColumn);
				internalCursor.moveToPosition(position - externalCount);
				result = internalCursor.getString(colIndex);
				return result;
			}
			int colIndex = externalCursor.getColumnIndexOrThrow(displayColumn);
			externalCursor.moveToPosition(position);
			result = externalCursor.getString(colIndex);
			return result;
		}catch(Exception e) {
			if(position >= externalCount) {
				AppLog.logError("AudioMusic.getListItemName.internal item "+(position - externalCount)+" exception " + e.getMessage(), 2);
			} else {
				AppLog.logError("AudioMusic.getListItemName.external item "+position+" exception " + e.getMessage(), 2);
			}
		}
		// Reached when both lookups fail, e.g. for a position past the last row.
		return "---";
	}

	@Override
	public String getListItemBookmark(int position) {
		String result;
		if(position >= externalCount) {
			try{
				int colIndex = internalCursor.getColumnIndexOrThrow(dataColumn);
				internalCursor.moveToPosition(position - externalCount);
				result = internalCursor.getString(colIndex);
				return result;
			}catch(Exception e) {
				AppLog.logError("AudioMusic.getListItemBookmark exception " + e.getMessage(), 3);
			}
		} else {
			try{
				int colIndex = externalCursor.getColumnIndexOrThrow(dataColumn);
				externalCursor.moveToPosition(position);
				result = externalCursor.getString(colIndex);
				return result;
			}catch(Exception e) {
				AppLog.logError("AudioMusic.getListItemBookmark exception " + e.getMessage(), 3);
			}
		}
		return "";
	}

	/**
	 * Stops the player only while it is playing, then releases it and clears the field so repeated
	 * calls do nothing.
	 */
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
		playErrorTone("AudioMusic.onError");
		return true;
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
		// Fires only for non-looping playback, since a looping player never completes.
		if(listener != null) listener.onCompletion();
	}

	private void playErrorTone(String error) {
		// Releases the failed player and loops the configured error tone on the alarm stream.
		releasePlayer();
		AppLog.log("ERROR! Playing Error Tone, exception: "+error);
		AssetFileDescriptor afd = context.getResources().openRawResourceFd(ResIds.appConfig.getErrorTone());
		try{
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The descriptor is closed once setDataSource returns, as the player no longer needs
			// it after that.
			afd.close();
			player.setAudioStreamType(AudioManager.STREAM_ALARM);
			player.setLooping(true);
			// This error listener only logs, so a failing tone does not call playErrorTone again;
			// no completion listener is set either.
			player.setOnErrorListener(new DefaultToneErrorListener(this));
			player.setOnPreparedListener(this);
			player.prepare();
		}catch(Exception e) {
			AppLog.log("ERROR: DEFAULT TONE FAILED TOO!!! " + e.getLocalizedMessage());
		}
	}

	private void requestPermission() {
		// Asks for storage permission only from an ActivityPickerAudio on Android M or later,
		// marking it as waiting first; other contexts get no request and keep an empty external
		// list.
		if(context instanceof ActivityPickerAudio) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				((ActivityPickerAudio) context).waitingForPermission = true;
				ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 808);
			}
		}
	}

	private boolean hasStoragePermission() {
		int result = PackageManager.PERMISSION_GRANTED;
		// Below Android M the permission is granted at install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		return (result == PackageManager.PERMISSION_GRANTED);
	}

}
