/*
 * Robolectric tests for the audio picker activity and the audio service: opening the picker from
 * an alarm row and from tools, previewing and choosing tones, locked packs, music pages served by
 * a content provider, and the service playing alarm and pre-alarm tones. The helpers form one
 * flow: newAlarm inserts an alarm and returns its mapped slot, picker builds the activity for a
 * kind and slot, page switches pages by clicking, and row inflates a list row from whichever
 * adapter is in use. Saved results are read back through AppContext.store or a new
 * AlarmPreferences. Every step idles the paused main looper so that posted loading and playback
 * run.
 */
package com.ixronix.alarmclocklib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	final Application app = RuntimeEnvironment.getApplication();

	/** MediaStore stand-in: songs as {title, artist, album, path, volume}. */
	public static class Media extends ContentProvider {
		/**
		 * Each row is {title, artist, album, path, volume name}; Ann has two songs on the external
		 * volume and one on the internal volume, so which of them appear depends on which volume
		 * is queried.
		 */
		static final String[][] SONGS = {{"Morning", "Ann", "Sun", "/music/morning.mp3", "external"}, {"Evening", "Ann", "Sun", "/music/evening.mp3", "external"}, {"Noon", "Ann", "Sun", "/system/noon.ogg", "internal"}, {"Chime", "Bob", "Bells", "/system/chime.ogg", "internal"}};
		/**
		 * Keeps only rows on the volume named by the URI's first path segment. When args are
		 * given, it filters on artist if the selection contains "artist=?" and on album otherwise.
		 * For any URI whose last segment is not "media", it returns one row per distinct artist or
		 * album. For example, querying artist Ann on the internal volume yields only "Noon".
		 */
		@Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(cols);
			String kind = uri.getLastPathSegment();
			java.util.Set<String> seen = new java.util.HashSet<>();
			for (String[] s : SONGS) {
				if (!s[4].equals(uri.getPathSegments().get(0)) || (args != null && !args[0].equals(sel.contains("artist=?") ? s[1] : s[2]))) continue;
				// HashSet.add returns false for a name already seen, which drops duplicate artists
				// or albums from the grouped lists.
				if (!kind.equals("media") && !seen.add(kind.equals("artists") ? s[1] : s[2])) continue;
				Object[] row = new Object[cols.length];
				// Columns are filled by name. _id is the row's zero-based position, because the
				// count is read before addRow. Any other column gets the title.
				for (int i = 0; i < cols.length; i++) row[i] = cols[i].equals("artist") ? s[1] : cols[i].equals("album") ? s[2] : cols[i].equals("_data") ? s[3] : cols[i].equals("_id") ? (Object) c.getCount() : s[0];
				c.addRow(row);
			}
			return c;
		}
		/**
		 * Returning true marks the provider as loaded, so queries can reach it.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

	/**
	 * insertNewAlarm returns an index; the entry after it in mapSettings holds the new alarm's
	 * slot as a string, which is parsed here and throws NumberFormatException if it is not a
	 * number.
	 */
	int newAlarm() { return Integer.valueOf(AppContext.store.mapSettings.getValue(AppContext.insertNewAlarm(0, app) + 1)); }

	ActivityController<ActivityPickerAudio> picker(AlarmKind kind, int slot) {
		Intent i = new Intent(app, ActivityPickerAudio.class).putExtra(ActivityPickerAudio.KEY_PICKER_TYPE, kind.ordinal()).putExtra(ActivityPickerAudio.KEY_AUDIO_NUMBER, slot);
		// The picker kind travels as an ordinal extra and the slot as a second extra; the 1.5 s
		// idle lets the pages load before the test reads them.
		ActivityController<ActivityPickerAudio> c = Robolectric.buildActivity(ActivityPickerAudio.class, i).setup();
		idle(1500);
		return c;
	}

	static View row(ActivityPickerAudio a, int position) {
		// The list adapter wins when present; the search adapter is used while a sub-list is open.
		// A null convertView inflates a fresh row on every call, so a row fetched earlier does not
		// show later changes.
		return a.listAdapter != null ? a.listAdapter.getView(position, null, a.audioList) : a.searchAdapter.getView(position, null, a.searchList);
	}

	static void page(ActivityPickerAudio a, ResourceKind kind) {
		// Matches pages by index, so audioPages and pageLayouts must stay parallel arrays; every
		// page of the given type is clicked.
		for (int i = 0; i < a.audioPages.length; i++)
			if (a.audioPages[i].getType() == kind) a.pageLayouts[i].performClick();
		idle(500);
	}

	static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

	/**
	 * Reads the tone record through a new AlarmPreferences rather than AppContext.store.
	 */
	ToneSettings saved(int record) { return new AlarmPreferences(app).extraSettings[record]; }

	@Test
	public void pickerOpensFromAlarmRowForToneAndPreAlarmAndFromToolsWithItsPages() {
		int slot = newAlarm();
		ActivityHome home = AppStartTest.startHome();
		SettingsTest.expandFirstRow(home).findViewById(ResIds.buttonPaneAudioLayout).performClick();
		Intent fromRow = shadowOf(home).getNextStartedActivity();
		// Tapping the audio button on the expanded alarm row starts the picker with the alarm's
		// slot as an extra.
		assertEquals(slot, fromRow.getIntExtra(ActivityPickerAudio.KEY_AUDIO_NUMBER, -1));
		ActivityPickerAudio a = Robolectric.buildActivity(ActivityPickerAudio.class, fromRow).setup().get();
		idle(1500);
		String[] titles = new String[a.audioPages.length];
		for (int i = 0; i < titles.length; i++) titles[i] = a.pageTitles[i].getText() + "/" + a.pageSubtitles[i].getText();
		assertEquals(a.getString(StringResources2.audio_alarm), titles[0].split("/")[0]);
		assertEquals(a.getString(StringResources2.audio_music) + "/" + a.getString(StringResources2.audio_music_artist), titles[6]);
		// The alarm page lists one row more than the alarm labels, so row n shows label n−1.
		assertEquals(ResIds.appConfig.getLabels(ResourceKind.alarm).length + 1, a.listAdapter.getCount());
		// The alarm tone is the record at evenKey(slot) and the pre-alarm tone the one at
		// oddKey(slot); assertSame shows the picker edits the store's own object.
		assertSame(AppContext.store.extraSettings[AppContext.store.evenKey(slot)], a.tone);

		ActivityPickerAudio pre = picker(AlarmKind.preAlarm, slot).get();
		assertEquals(5, pre.audioPages.length);
		assertEquals(ResourceKind.ambient, pre.audioPages[0].getType());
		assertSame(AppContext.store.extraSettings[AppContext.store.oddKey(slot)], pre.tone);

		// Without extras the picker opens in tools mode: it shows the market instructions dialog
		// and three pages, the first being alarmPurchased1.
		ActivityPickerAudio tools = Robolectric.buildActivity(ActivityPickerAudio.class).setup().get();
		idle(1500);
		assertEquals(a.getString(StringResources2.tool_tones_market_instructions), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(ResourceKind.alarmPurchased1, tools.audioPages[0].getType());
		assertEquals(3, tools.audioPages.length);
	}

	@Test
	public void previewThenChooseBuiltInToneAndShuffleAreSavedKeptAndShown() {
		int slot = newAlarm();
		ActivityController<ActivityPickerAudio> c = picker(AlarmKind.alarm, slot);
		ActivityPickerAudio a = c.get();
		AudioResource tones = (AudioResource) a.audioPages[0];
		row(a, 3).findViewById(LayoutIds.tone_play_icon).performClick();
		// A 10 ms idle lets the preview player start before it is checked.
		idle(10);
		assertTrue(tones.player.isPlaying());
		// A second tap on the same play icon stops the preview and sets the page's player to null.
		row(a, 3).findViewById(LayoutIds.tone_play_icon).performClick();
		assertNull(tones.player);
		// Row 3 is label 2, since the extra row comes first. Choosing it saves the tone and
		// finishes the picker.
		row(a, 3).findViewById(LayoutIds.tone_title).performClick();
		idle(500);
		assertTrue(a.isFinishing());
		ActivityPickerAudio pre = picker(AlarmKind.preAlarm, slot).get();
		// Row 0 of the pre-alarm page is shuffle; it saves an empty file name and the name
		// "Shuffle" plus the ambient page title.
		row(pre, 0).findViewById(LayoutIds.tone_title).performClick();
		idle(500);

		// Re-running init reloads the store, so the checks below see what was saved, not what was
		// held in memory.
		AppContext.init(app);
		String name = ResIds.appConfig.getNamesFor(app, ResourceKind.alarm)[2];
		ToneSettings tone = AppContext.store.extraSettings[AppContext.store.evenKey(slot)];
		assertEquals(ResIds.appConfig.getLabels(ResourceKind.alarm)[2], tone.getValue(ToneKey.file.ordinal()));
		assertEquals(name, tone.getValue(ToneKey.audioName.ordinal()));
		ToneSettings ambient = AppContext.store.extraSettings[AppContext.store.oddKey(slot)];
		assertEquals("", ambient.getValue(ToneKey.file.ordinal()));
		assertEquals(a.getString(StringResources2.shuffle) + " " + a.getString(StringResources2.audio_ambient), ambient.getValue(ToneKey.audioName.ordinal()));
		// The settings screen finds the alarm through the "MAPPED_NUM" extra; both it and the home
		// row must show the chosen tone's name.
		ActivitySettingsAlarm settings = Robolectric.buildActivity(ActivitySettingsAlarm.class, new Intent().putExtra("MAPPED_NUM", slot)).setup().get();
		assertEquals(name, text(SettingsTest.row(settings, StringResources2.s_tone_tone), LayoutIds.settings_action_summary));
		assertEquals(name, text(SettingsTest.expandFirstRow(AppStartTest.startHome()), ResIds.buttonPaneAudioText));
	}

	@Test
	public void lockedPackOffersBuyButtonsStaysUnboughtAndCanBeListenedTo() {
		int slot = newAlarm();
		ActivityPickerAudio a = picker(AlarmKind.alarm, slot).get();
		page(a, ResourceKind.alarmPurchased1);
		View buyAll = row(a, 0), first = row(a, 1);
		// Row 0 of a locked pack is a purchase row for the whole pack.
		assertEquals(ToneListAdapter.VIEW_TYPE_PURCHASE, a.listAdapter.getItemViewType(0));
		buyAll.findViewById(LayoutIds.tone_buy_button).performClick();
		first.findViewById(LayoutIds.tone_buy_button).performClick();
		// Tapping buy buttons and a locked title leaves both rows locked and the picker open.
		first.findViewById(LayoutIds.tone_title).performClick();
		idle(1000);
		assertTrue(a.listAdapter.isLocked(0));
		assertTrue(a.listAdapter.isLocked(1));
		assertFalse(a.isFinishing());
		first.findViewById(LayoutIds.tone_listen_button).performClick();
		idle(10);
		assertTrue(((AudioResource) a.audioPages[a.currentPage]).player.isPlaying());
		// The row is fetched again because each fetch inflates a new view; the old one would still
		// show the earlier button text.
		assertEquals(a.getString(StringResources2.audio_stop_song), text(row(a, 1), LayoutIds.tone_listen_button));
		// Label 10 is still saved, so tapping the locked title did not change the tone.
		assertEquals(ResIds.appConfig.getLabels(ResourceKind.alarm)[10], saved(AppContext.store.evenKey(slot)).getValue(ToneKey.file.ordinal()));
	}

	@Test
	public void musicAsksForStorageAndArtistSubListKeepsItsArtistAfterTheGrantThenASongIsSaved() {
		// Registers Media under the "media" authority so the picker's music queries reach it.
		Robolectric.setupContentProvider(Media.class, "media");
		int slot = newAlarm();
		ActivityPickerAudio a = picker(AlarmKind.alarm, slot).get();
		page(a, ResourceKind.artist);
		// The music page asks for storage permission with request code 808; until it is granted,
		// only the internal volume is listed, so Ann appears once.
		assertEquals(808, shadowOf(a).getLastRequestedPermission().requestCode);
		assertEquals("Ann", text(row(a, 1), LayoutIds.tone_simple_title));
		row(a, 1).findViewById(LayoutIds.tone_simple_title).performClick();
		idle(500);
		// Ann's list has 3 rows before the grant and 5 after it; the two extra rows are her songs
		// on the external volume.
		assertEquals(3, a.searchAdapter.getCount());
		Cursor before = ((AudioMusic) a.audioPages[a.currentPage]).internalCursor;
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		// The shadow does not call back on a grant, so the test grants the permission and then
		// delivers the result itself.
		a.onRequestPermissionsResult(808, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals("Ann", a.searchTitle.getText().toString());
		assertEquals(5, a.searchAdapter.getCount());
		// The reload after the grant must close the cursor it replaces and keep the open artist's
		// sub-list.
		assertTrue(before.isClosed());
		assertEquals(a.getString(StringResources2.audio_back_to_artists), text(row(a, 0), LayoutIds.tone_title));
		row(a, 0).findViewById(LayoutIds.tone_title).performClick();
		idle(500);
		// Row 0 of the sub-list goes back to the grouped artist list.
		assertTrue(a.listAdapter.toneLibrary.isGrouped());

		page(a, ResourceKind.album);
		row(a, 1).findViewById(LayoutIds.tone_simple_title).performClick();
		idle(500);
		assertEquals("Sun", a.searchTitle.getText().toString());
		// Row 2 of album Sun is Morning. Saving it stores the path, the album as the category, and
		// the album kind as the audio type.
		row(a, 2).findViewById(LayoutIds.tone_title).performClick();
		idle(500);
		ToneSettings tone = saved(AppContext.store.evenKey(slot));
		assertEquals("/music/morning.mp3", tone.getValue(ToneKey.file.ordinal()));
		assertEquals("Sun", tone.getValue(ToneKey.audioCatagory.ordinal()));
		assertEquals(ResourceKind.album.ordinal(), tone.getIndex(ToneKey.audioType.ordinal()));
	}

	@Test
	public void serviceRingsTheAlarmToneAtItsVolumeWithFadeLoopingDuckingAndPlaysThePreAlarmTone() throws Exception {
		int slot = newAlarm();
		ToneSettings tone = AppContext.store.extraSettings[AppContext.store.evenKey(slot)];
		// Volume v4 and a sec3 fade are saved on the alarm tone before the service plays it.
		tone.saveIndex(ToneKey.volume.ordinal(), VolumeLevel.v4.ordinal());
		tone.saveIndex(ToneKey.fade.ordinal(), SnoozeInterval.sec3.ordinal());
		// The service is held by HostApplication; the idle lets its start-up work run before the
		// alarm is played.
		ServiceAudio service = HostApplication.service;
		idle(100);
		service.playAlarm(AppContext.scheduler.alarms[slot], "test");
		idle(10);
		android.media.MediaPlayer mp = ((AudioResource) service.getPlayer()).player;
		assertTrue(mp.isPlaying());
		assertTrue(mp.isLooping());
		// With a fade set, playback starts at volume 0 and loops.
		assertEquals(0f, shadowOf(mp).getLeftVolume(), 0.001f);
		// Sleeps in real time as well as idling the looper, so it also waits for a fade that
		// advances outside the paused looper; it gives up after 500 rounds, about ten seconds.
		for (int i = 0; i < 500 && service.baseVolume < service.targetVolume; i++) { Thread.sleep(20); idle(1); }
		float scale = ((AudioResource) service.getPlayer()).volumeScale;
		assertEquals(service.logVolume(5f / 18), service.targetVolume, 0.0001f);
		// The player's volume is the service's target volume times the resource's own volumeScale.
		assertEquals(service.targetVolume * scale, shadowOf(mp).getLeftVolume(), 0.0001f);
		service.setDucked(true, "challenge");
		// Ducking multiplies that volume by 0.1; un-ducking restores it.
		assertEquals(service.targetVolume * scale * 0.1f, shadowOf(mp).getLeftVolume(), 0.0001f);
		service.setDucked(false, "challenge");
		assertEquals(service.targetVolume * scale, shadowOf(mp).getLeftVolume(), 0.0001f);

		service.stopAlarm("test", false);
		// For the new alarm, the pre-alarm plays the first ambient label.
		service.playPreAlarm(AppContext.scheduler.alarms[slot], "test");
		idle(10);
		assertEquals(ResourceKind.ambient, service.getPlayer().getType());
		assertEquals(ResIds.appConfig.getLabels(ResourceKind.ambient)[0], service.getPlayer().getFilename());
		assertTrue(((AudioResource) service.getPlayer()).player.isPlaying());
	}

	@Test
	public void serviceShufflesAnArtistToTheNextSongAndFallsBackToTheErrorToneForAMissingFile() {
		Robolectric.setupContentProvider(Media.class, "media");
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		int slot = newAlarm();
		ToneSettings tone = AppContext.store.extraSettings[AppContext.store.evenKey(slot)];
		// An empty file with category Ann and type artist makes the service shuffle through Ann's
		// songs; with storage granted, both volumes count, so any of her three songs may come
		// first.
		tone.saveString(ToneKey.file.ordinal(), "");
		tone.saveString(ToneKey.audioCatagory.ordinal(), "Ann");
		tone.saveIndex(ToneKey.audioType.ordinal(), ResourceKind.artist.ordinal());
		ServiceAudio service = HostApplication.service;
		idle(100);
		service.playAlarm(AppContext.scheduler.alarms[slot], "test");
		idle(10);
		AudioMusic music = (AudioMusic) service.getPlayer();
		String first = music.getFilename();
		assertTrue(first.matches("/music/(morning|evening).mp3|/system/noon.ogg"));
		assertTrue(music.player.isPlaying());
		// After 3.1 s of looper time the service must have moved to a different song and still be
		// playing.
		idle(3100);
		assertNotEquals(first, music.getFilename());
		assertTrue(music.player.isPlaying());

		service.stopAlarm("test", false);
		tone.saveString(ToneKey.file.ordinal(), "/music/gone.mp3");
		tone.saveIndex(ToneKey.audioType.ordinal(), ResourceKind.song.ordinal());
		// Makes the media player throw an IOException for this path, so the service falls back to
		// an error tone that loops, and it shows the not-found toast.
		org.robolectric.shadows.ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource("/music/gone.mp3"), new java.io.IOException("missing"));
		service.playAlarm(AppContext.scheduler.alarms[slot], "test");
		idle(10);
		android.media.MediaPlayer error = ((AudioMusic) service.getPlayer()).player;
		assertTrue(error.isPlaying());
		assertTrue(error.isLooping());
		assertEquals(app.getString(StringResources2.err_audio_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
