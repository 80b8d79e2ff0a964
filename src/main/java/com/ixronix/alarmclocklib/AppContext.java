/*
 * Holds the app's shared state in static fields, along with the operations on the alarm list that
 * use it. init must run first: it creates the settings stores, counts the start, moves any alarm
 * mapped to a reserved slot into a free weekly slot, and only then creates the scheduler. The
 * alarm list lives in the map store: key 0 holds the count and keys 1 to count hold slot numbers
 * in display order. Add, insert, remove, move and placeInGroup rewrite that range; all but
 * placeInGroup then call scheduler.schedule(-1). A free slot is the first one at or above
 * ActiveAlarm.firstWeeklyIndex whose initialized flag is clear.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AppContext {
	
	/**
	 * In mapSettings, key 0 holds the alarm count as a string and keys 1 to count hold slot
	 * numbers in display order. alarmSettings is indexed by slot, and each slot owns two
	 * extraSettings entries, found through evenKey and oddKey.
	 */
	public static AlarmPreferences store = null;
	/**
	 * Usage counters and timestamps kept in popupStore, which init commits after counting the
	 * start.
	 */
	public static PopupManager stats = null;
	public static AdEntry toolEntries[] = null;
	/**
	 * Created at the end of init, after slot migration; add, insert, remove and move call its
	 * schedule(-1).
	 */
	public static ActiveAlarm scheduler = null;
	public static PurchaseManager alarmNotifier = null;
	public static ResultCallback crashReporter = null;
	
	/**
	 * Each lock is null unless held. Acquire only creates one when the field is null, and release
	 * clears it, so repeated acquires are not counted and one release ends the hold.
	 */
	public static PowerManager.WakeLock wakeLock = null;
	public static PowerManager.WakeLock screenWakeLock = null;
	
	/**
	 * Must run before the list and settings methods here, which read store and scheduler without
	 * null checks.
	 */
	public static void init(Context context) {
		AppLog.init(context);
				
		store = new AlarmPreferences(context);
		stats = new PopupManager(context);
		
		toolEntries = ResIds.appConfig.getIcons(context);
		
		// A count of 1 after the increment marks the first start, which seeds an empty list (count
		// "0") and records the first start time.
		stats.incrementCounter(CounterKey.startCount);
		
		if (stats.popupStore.getInt(CounterKey.startCount.ordinal()) == 1) {
			// Staged on mapSettings but committed through generalSettings.
			store.mapSettings.setString(0, String.valueOf(0));
			store.generalSettings.commit();		
			stats.markTime(CounterKey.firstStartTime);					
		}
		stats.popupStore.commit();
		
		int i, m, mapIndex;
		
		// On a fresh install the seeding above has already given key 0 the value "0".
		int alarmCount = Integer.valueOf(store.mapSettings.getValue(0));
		
		// Every mapped slot is marked first, so the free-slot search below never picks one.
		for (i = 0; i < alarmCount; i++) store.alarmSettings[Integer.valueOf(store.mapSettings.getValue(i + 1))].initialized = true;
		
		// Worked case, if firstWeeklyIndex were 3 with a map of [1, 4]: slots 1 and 4 are marked
		// first. Entry 1 then finds slot 3 free, copies slot 1 into it, resets slot 1 and rewrites
		// the map to [3, 4]; entry 4 stays.
		for (i = 0; i < alarmCount; i++) {
			mapIndex = Integer.valueOf(store.mapSettings.getValue(i + 1));
			
			if (mapIndex < ActiveAlarm.firstWeeklyIndex) { // Alarm sits in a reserved slot: copy it to a free slot and reset the original
				// Picks the first slot at or above ActiveAlarm.firstWeeklyIndex that is not yet marked
				// initialized. Slots below that are reserved and never chosen.
				for (m = ActiveAlarm.firstWeeklyIndex; store.alarmSettings[m].initialized; m++);
				
				copyAlarm(mapIndex, m);
				
				// Reset only after the copy, because copying reads from this slot.
				resetAlarm(mapIndex, context);
				
				store.mapSettings.saveString((i + 1), String.valueOf(m));
			} else {
				m = mapIndex;
			}
			
			// Marking the new slot stops the next search in this loop from choosing it again.
			store.alarmSettings[m].initialized = true;									
		}
		
		for (i = 0; i < ActiveAlarm.firstWeeklyIndex; i++) { // Reset reserved slots whose name shows they have never been used
			if (store.alarmSettings[i].getValue(AlarmSettingKey.name.ordinal()).equals("alarm<<neverbeenused>>")) resetAlarm(i, context);
		
			// Flagged whatever the name check found, so every reserved slot counts as in use.
			store.alarmSettings[i].initialized = true;									
		}
		
		scheduler = new ActiveAlarm(context);
		alarmNotifier = new PurchaseManager(context);
	}
	
	/**
	 * Returns slot alarm to defaults: off, 7:00 am, all seven days set, timing fields zeroed and
	 * tone positions rewound in both extra stores. The config template for group 1 is then
	 * applied, and the name is set to the timer title.
	 */
	static void resetAlarm(int alarm, Context context) {
		store.alarmSettings[alarm].setIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.off.ordinal());
		store.alarmSettings[alarm].setString(AlarmSettingKey.hour.ordinal(), "7");
		store.alarmSettings[alarm].setString(AlarmSettingKey.minute.ordinal(), "00");
		store.alarmSettings[alarm].setIndex(AlarmSettingKey.amPm.ordinal(), AmPm.am.ordinal());
		// Seven characters, Sunday first as populateDays reads them; "X" marks a set day and "." a
		// cleared one.
		store.alarmSettings[alarm].setString(AlarmSettingKey.days.ordinal(), "XXXXXXX");
		
		store.alarmSettings[alarm].setString(AlarmSettingKey.countDownToTimeMillis.ordinal(), "0");
		store.alarmSettings[alarm].setString(AlarmSettingKey.lastDisableTime.ordinal(), "0");
		store.alarmSettings[alarm].setString(AlarmSettingKey.snoozeExpireTime.ordinal(), "0");
		store.alarmSettings[alarm].setString(AlarmSettingKey.ringingStartedTime.ordinal(), "0");
		store.alarmSettings[alarm].setString(AlarmSettingKey.snoozedCount.ordinal(), "0");
		store.alarmSettings[alarm].setString(AlarmSettingKey.tempOffset.ordinal(), "0");
		store.alarmSettings[alarm].setIndex(AlarmSettingKey.alarmEnabled.ordinal(), OnOffState.on.ordinal());		
		
		int evenKey = store.evenKey(alarm);
		int oddKey = store.oddKey(alarm);
		
		store.extraSettings[evenKey].setString(ToneKey.nextIndex.ordinal(), "0");
		store.extraSettings[evenKey].setString(ToneKey.nextSeek.ordinal(), "0");
		
		store.extraSettings[oddKey].setString(ToneKey.nextIndex.ordinal(), "0");
		store.extraSettings[oddKey].setString(ToneKey.nextSeek.ordinal(), "0");
		
		// The last argument is the group, the same place where insertNewAlarm passes groupIndex;
		// reset slots always get group 1.
		ResIds.appConfig.applyTemplate(context, store.alarmSettings[alarm], store.extraSettings[store.evenKey(alarm)], store.extraSettings[store.oddKey(alarm)], 1);
		
		// Written after applyTemplate so it replaces any name the defaults set. It also
		// replaces the never-used name checked in init, so a reserved slot is reset only once.
		store.alarmSettings[alarm].setString(AlarmSettingKey.name.ordinal(), context.getString(StringResources2.timer_title));
		
		// Committing mapSettings also persists the writes staged above on the alarm and extra
		// stores.
		store.mapSettings.commit();
	}
	
	/**
	 * Copies every pair of slot source into slot dest by index, keeping each pair's string or
	 * index type, then does the same for the even and odd extra stores. dest's initialized flag is
	 * left for the caller to set.
	 */
	public static void copyAlarm(int source, int dest) {
		// The source's pairCount is used for both slots, so both must have the same layout.
		for (int i = 0; i < store.alarmSettings[source].pairCount; i++) {
			if (store.alarmSettings[source].pairs[i].stringType)
				store.alarmSettings[dest].setString(i, store.alarmSettings[source].getValue(i));
			else
				store.alarmSettings[dest].setIndex(i, store.alarmSettings[source].getIndex(i));
		}
		
		int ksEven = store.evenKey(source);
		int kdEven = store.evenKey(dest);
		
		for (int i = 0; i < store.extraSettings[ksEven].pairCount; i++) {
			if (store.extraSettings[ksEven].pairs[i].stringType)
				store.extraSettings[kdEven].setString(i, store.extraSettings[ksEven].getValue(i));
			else
				store.extraSettings[kdEven].setIndex(i, store.extraSettings[ksEven].getIndex(i));			
		}
		
		int ksOdd = store.oddKey(source);
		int kdOdd = store.oddKey(dest);
		
		for (int i = 0; i < store.extraSettings[ksOdd].pairCount; i++) {
			if (store.extraSettings[ksOdd].pairs[i].stringType)
				store.extraSettings[kdOdd].setString(i, store.extraSettings[ksOdd].getValue(i));
			else
				store.extraSettings[kdOdd].setIndex(i, store.extraSettings[ksOdd].getIndex(i));			
		}
		
		store.alarmSettings[dest].commit();
	}	
	
	/**
	 * Commits the slot's staged settings; all stores share one editor.
	 */
	public static void saveAlarm(Activity activity, int alarm) {
		store.alarmSettings[alarm].commit();
	}
	
	/**
	 * index is a display position, not a slot. The slot is freed by clearing initialized, its
	 * settings are left as they were, and later entries shift up by one.
	 */
	public static void removeAlarm(int index) {
		int alarmCount = Integer.valueOf(store.mapSettings.getValue(0)) - 1;
		store.mapSettings.setString(0, String.valueOf(alarmCount));
		
		// Read before the shift below overwrites this entry.
		int alarm = Integer.valueOf(store.mapSettings.getValue(index + 1));
		
		store.alarmSettings[alarm].initialized = false;
		
		// Example: count 3 with [a, b, c] and index 0 gives count 2 and [b, c]; key 3 keeps c but
		// lies past the count.
		for (; index < alarmCount; index++) {
			store.mapSettings.setString((index + 1), store.mapSettings.getValue(index + 2));
		}
		
		store.alarmSettings[alarm].commit();
		
		scheduler.schedule(-1);
	}
	
	/**
	 * Duplicates the alarm at display position sourceIndex into a free slot placed at position
	 * insertIndex. When the list already holds ALARM_SLOT_COUNT alarms, it shows the too-many
	 * dialog and returns false without changes.
	 */
	public static boolean addAlarm(int sourceIndex, int insertIndex, Context context) {
		int alarmCount = Integer.valueOf(store.mapSettings.getValue(0)) + 1;
		
		if (alarmCount <= AlarmPreferences.ALARM_SLOT_COUNT) {				
			stats.raiseCounter(CounterKey.alarmMaxUsedCount, alarmCount);
			
			store.mapSettings.setString(0, String.valueOf(alarmCount));
			
			int m;
			for (m = ActiveAlarm.firstWeeklyIndex; store.alarmSettings[m].initialized; m++);
			
			// Read before the shift below, which can move the source's entry down one position.
			int sourceRef = Integer.valueOf(store.mapSettings.getValue(sourceIndex + 1));
			
			// Opens a gap at insertIndex. With [a, b] and insertIndex 1, the count becomes 3, key
			// 3 takes b, and key 2 then takes the new slot, giving [a, new, b].
			for (int i = alarmCount - 1; i > insertIndex; i--) {				
				store.mapSettings.setString(i + 1, store.mapSettings.getValue(i));
			}
			
			store.mapSettings.setString(insertIndex + 1, String.valueOf(m));
			
			copyAlarm(sourceRef, m);			
			
			store.alarmSettings[m].initialized = true;
			scheduler.findAlarm(m).disableAt(System.currentTimeMillis());
			store.alarmSettings[m].commit();
			
			// Moves the copy into a neighbour's group if its copied group breaks the order at its
			// new position.
			updateGroup(m, insertIndex, alarmCount);
			
			scheduler.schedule(-1);
			
			return true;
		} else {
			showTooManyAlarmsDialog(context, null);
			
			return false;
		}		
	}
	
	/**
	 * The OK button only logs. dismissAction may be null and runs whenever the dialog is
	 * dismissed.
	 */
	public static void showTooManyAlarmsDialog(Context context, Runnable dismissAction) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setTitle(context.getString(StringResources2.err_too_many_alarms_title));
		dialog.setMessage(context.getString(StringResources2.err_too_many_alarms));
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), new TooManyAlarmsClickListener());
		dialog.setOnDismissListener(new RunnableDismissListener(dismissAction));
		dialog.show();		
	}
	
	/**
	 * Moves the entry at position source to position dest by first closing its gap and then
	 * opening one. From 0 to 2, [a, b, c] becomes [b, c, c] after the first loop and [b, c, a]
	 * after placement. From 2 to 0, the second loop gives [a, a, b] and placement gives [c, a, b].
	 */
	public static void moveAlarm(int source, int dest, Context context) {
		int m = store.mapSettings.getInt(source + 1);
		
		int alarmCount = store.mapSettings.getInt(0);
		
		for (int i = source + 1; i < alarmCount; i++) {
			store.mapSettings.setString((i + 1) - 1, store.mapSettings.getValue(i + 1));
		}
			
		for (int i = alarmCount - 1; i > dest; i--) {
			store.mapSettings.setString(i + 1, store.mapSettings.getValue((i - 1) + 1));
		}
			
		store.mapSettings.setString(dest + 1, String.valueOf(m));
		
		store.mapSettings.commit();
		
		// The moved alarm may take a neighbour's group so that groups stay in order.
		updateGroup(m, dest, alarmCount);

		scheduler.schedule(-1);		
	}
	
	/**
	 * alarmIndex is a slot and insertIndex is its display position. If the alarm's group is below
	 * the group above it, or above the group below it, it takes the group above, or the one below
	 * when it is first. Example: above 1 and below 2 turn an own group of 0 into 1, and an own
	 * group of 3 into 1 as well.
	 */
	private static void updateGroup(int alarmIndex, int insertIndex, int alarmCount) {
		// -1 marks a missing neighbour at either end of the list.
		int aboveAlarm = (insertIndex == 0 ? -1 : Integer.valueOf(store.mapSettings.getValue((insertIndex - 1) + 1)));
		int belowAlarm = (insertIndex == alarmCount - 1 ? -1 : Integer.valueOf(store.mapSettings.getValue((insertIndex + 1) + 1)));
		
		int aboveGroup = (aboveAlarm == -1 ? -1 : store.alarmSettings[aboveAlarm].getIndex(AlarmSettingKey.group.ordinal()));
		int belowGroup = (belowAlarm == -1 ? -1 : store.alarmSettings[belowAlarm].getIndex(AlarmSettingKey.group.ordinal()));
		
		int currentGroup = store.alarmSettings[alarmIndex].getIndex(AlarmSettingKey.group.ordinal());
		
		if ((currentGroup < aboveGroup && aboveGroup != -1) || (currentGroup > belowGroup && belowGroup != -1)) {
			if (aboveGroup != -1) {
				store.alarmSettings[alarmIndex].saveIndex(AlarmSettingKey.group.ordinal(), aboveGroup);
			} else {
				store.alarmSettings[alarmIndex].saveIndex(AlarmSettingKey.group.ordinal(), belowGroup);
			}
		}
	}
	
	/**
	 * Adds a fresh alarm right after the last alarm in group 0, or at the top when no alarm is in
	 * group 0. Returns its display position, or -1 when the list is full. Example: groups [0, 0,
	 * 1] give position 2.
	 */
	public static int insertNewAlarm(int groupIndex, Context context) {
		int insertIndex = 0;
		int alarmCount = Integer.valueOf(store.mapSettings.getValue(0)) + 1;
			
		if (alarmCount <= AlarmPreferences.ALARM_SLOT_COUNT) {
			store.mapSettings.saveString(0, String.valueOf(alarmCount));
			
			insertIndex = 0;
			
			// Scans only the old entries, and the last match wins.
			for (int i = 0; i < alarmCount - 1; i++) {
				if (store.alarmSettings[Integer.valueOf(store.mapSettings.getValue(i + 1))].getIndex(AlarmSettingKey.group.ordinal()) == 0)
					insertIndex = i + 1;
			}
			
			// The same gap-opening shift as in addAlarm.
			for (int i = alarmCount - 1; i > insertIndex; i--)
				store.mapSettings.setString(i + 1, store.mapSettings.getValue(i));
			
			int m;
			for (m = ActiveAlarm.firstWeeklyIndex; store.alarmSettings[m].initialized; m++);
			
			store.mapSettings.setString(insertIndex + 1, String.valueOf(m));
			
			store.alarmSettings[m].initialized = true;			
			
			store.alarmSettings[m].setIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.on.ordinal());
			store.alarmSettings[m].setString(AlarmSettingKey.hour.ordinal(), "7");
			store.alarmSettings[m].setString(AlarmSettingKey.minute.ordinal(), "00");
			store.alarmSettings[m].setIndex(AlarmSettingKey.amPm.ordinal(), AmPm.am.ordinal());
			store.alarmSettings[m].setString(AlarmSettingKey.days.ordinal(), "XXXXXXX");
			
			store.alarmSettings[m].setString(AlarmSettingKey.countDownToTimeMillis.ordinal(), "0");
			store.alarmSettings[m].setString(AlarmSettingKey.lastDisableTime.ordinal(), String.valueOf(System.currentTimeMillis())); // "changed now", as addAlarm stamps it
			store.alarmSettings[m].setString(AlarmSettingKey.snoozeExpireTime.ordinal(), "0");
			store.alarmSettings[m].setString(AlarmSettingKey.ringingStartedTime.ordinal(), "0");
			store.alarmSettings[m].setString(AlarmSettingKey.snoozedCount.ordinal(), "0");
			store.alarmSettings[m].setString(AlarmSettingKey.tempOffset.ordinal(), "0");
			store.alarmSettings[m].setIndex(AlarmSettingKey.alarmEnabled.ordinal(), OnOffState.on.ordinal());
			
			int evenKey = store.evenKey(m);
			int oddKey = store.oddKey(m);
			
			store.extraSettings[evenKey].setString(ToneKey.nextIndex.ordinal(), "0");
			store.extraSettings[evenKey].setString(ToneKey.nextSeek.ordinal(), "0");
			
			store.extraSettings[oddKey].setString(ToneKey.nextIndex.ordinal(), "0");
			store.extraSettings[oddKey].setString(ToneKey.nextSeek.ordinal(), "0");
			
			// The template for groupIndex is applied after the field defaults above.
			ResIds.appConfig.applyTemplate(context, store.alarmSettings[m], store.extraSettings[store.evenKey(m)], store.extraSettings[store.oddKey(m)], groupIndex);
			
			store.mapSettings.commit();		
			
			scheduler.schedule(-1);
		} else {
			insertIndex = -1; // No room for another alarm
		}
		return insertIndex;
	}
	
	/**
	 * Rebuilds the seven day letters for slot alarm inside layoutId. Set days use the on layout,
	 * bold font and the alarm's color; cleared days use the off layout and light font. Each
	 * letter's tag is its day number, which DayToggleListener reads.
	 */
	public static void populateDays(final Activity activity, final int alarm, final int layoutId) {		
		Typeface boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotobold.ttf");
		Typeface lightTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotolight.ttf");	
		
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		
		String days = store.alarmSettings[alarm].getValue(AlarmSettingKey.days.ordinal());
		
		int color = 0;
		
		LinearLayout layout = (LinearLayout)activity.findViewById(layoutId);
		layout.removeAllViews();
		
		// The row's tag carries the day last tapped, set by DayToggleListener, and must hold an
		// Integer, since unboxing a null tag throws. Resetting it to -1 makes the shrink animation
		// play only on the rebuild that follows a tap.
		final int selectedDay = (Integer)layout.getTag();
		layout.setTag(Integer.valueOf(-1));
		
		final DayToggleListener listener = new DayToggleListener(layout, alarm, activity, layoutId);

		AlarmColor alarmColor = AlarmColor.values()[store.alarmSettings[alarm].getIndex(AlarmSettingKey.color.ordinal())];
		
		switch (alarmColor) {
			case purple:
				color = ResIds.colorPurple;
				break;
			case blue:
				color = ResIds.colorBlue;
				break;
			case green:
				color = ResIds.colorGreen;
				break;
			case red:
				color = ResIds.colorRed;
				break;
			case orange:
				color = ResIds.colorOrange;
				break;		
		}
		
		int dayId;
		boolean bX;
		
		boolean startSunday = startsWeekOnSunday();
		
		// Position i maps to a day number in the days string. With Sunday first, i is used as is;
		// otherwise positions 0 to 5 show Monday to Saturday (1 to 6) and position 6 shows Sunday
		// (0).
		for (int i = 0; i < 7; i++) {			
			if (!startSunday) {
				if (i == 6)
					dayId = 0;
				else
					dayId = i + 1;
			} else
				dayId = i;
					
			if (days.substring(dayId, dayId + 1).equals("X"))
				bX = true;
			else
				bX = false;					
			
			TextView dayView;
			
			if (bX) {
				dayView = (TextView)inflater.inflate(ResIds.dayOnLayout, null, false);
				dayView.setTypeface(boldTypeface);
				dayView.setTextColor(activity.getResources().getColor(color));
			} else {
				dayView = (TextView)inflater.inflate(ResIds.dayOffLayout, null, false);
				dayView.setTypeface(lightTypeface);				
			}
			
			switch (dayId) {
				case 0:
					dayView.setText(activity.getString(StringResources2.time_picker_sunday_letter));
				break;
				case 1:
					dayView.setText(activity.getString(StringResources2.time_picker_monday_letter));
				break;
				case 2:
					dayView.setText(activity.getString(StringResources2.time_picker_tuesday_letter));
				break;
				case 3:
					dayView.setText(activity.getString(StringResources2.time_picker_wednesday_letter));
				break;
				case 4:
					dayView.setText(activity.getString(StringResources2.time_picker_thursday_letter));
				break;
				case 5:
					dayView.setText(activity.getString(StringResources2.time_picker_friday_letter));
				break;
				case 6:
					dayView.setText(activity.getString(StringResources2.time_picker_saturday_letter));
				break;
			};
			
			dayView.setTag(Integer.valueOf(dayId));
			
			dayView.setOnClickListener(listener);
			// Equal weights give each of the seven letters the same share of the row.
			dayView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			
			if (selectedDay == dayId)
				dayView.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.shrink_and_back));
			
			layout.addView(dayView);
		};		
	}
	
	/**
	 * Moves the trimmed value to the front of the alarm-name or group-name recents, dropping an
	 * earlier copy, and keeps at most 15 entries. Blanks are written after the last entry so that
	 * getRecentStrings can count them.
	 */
	public static void pushRecentString(String value, NamePickerKind pickerKind) {
		List<String> recents = new ArrayList<String>(Arrays.asList(getRecentStrings(pickerKind)));

		String trimmedString = value.trim();
		
		int recentsStart;
		
		if (pickerKind == NamePickerKind.alarms)
			recentsStart = store.generalSettings.previousAlarmNamesStart;
		else
			recentsStart = store.generalSettings.previousGroupNamesStart;
		
		// If there is already an existing instance of this string then first remove it
		for (int i = 0; i < recents.size(); i++) {
			if (recents.get(i).equals(trimmedString))
				recents.remove(i);
		}
		
		// Add new instance to the top of the list
		recents.add(0, trimmedString);
		
		// Keep at most 15 strings
		int maxEntries = 15;
		
		// The list read back holds at most 15 entries, so after the add it holds at most 16 and
		// one removal is enough.
		if (recents.size() > maxEntries)
			recents.remove(maxEntries);

		// Blank strings fill the unused keys, keeping the names as a prefix of the 15-key range.
		for (int i = 0; i < (maxEntries); i++) {
			if (i < recents.size())
				store.generalSettings.setString(recentsStart + i, recents.get(i));
			else
				store.generalSettings.setString(recentsStart + i, "");
		}
		
		store.generalSettings.commit();
	}
	
	/**
	 * Reads the 15 keys from the range start and returns as many from the front as are non-empty.
	 * This matches the stored names because pushRecentString writes blanks only at the end.
	 * Example: 3 names followed by 12 blanks return a 3-element array.
	 */
	public static String[] getRecentStrings(NamePickerKind pickerKind) {
		int activeRecents = 0;

		int recentsStart;
		
		if (pickerKind == NamePickerKind.alarms)
			recentsStart = store.generalSettings.previousAlarmNamesStart;
		else
			recentsStart = store.generalSettings.previousGroupNamesStart;
		
		// Calculate how many recents actually exist
		String[] allRecents = new String[15];
		for (int i = 0; i < 15; i++) {
			allRecents[i] = store.generalSettings.getValue(recentsStart + i);
			if (!allRecents[i].equals(""))
				activeRecents++;
		}
		
		// Return only as many entries as are non-empty
		return Arrays.copyOf(allRecents, activeRecents);
	}
	
	static public void acquireWakeLock(Context context) {
		// The log line is written even when a lock is already held and nothing new is acquired.
		AppLog.log("    (wakelock aquired)");
		if (wakeLock == null) {
			PowerManager pmgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			// A partial lock keeps the CPU running while allowing the screen to turn off.
			wakeLock = pmgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ResIds.wakeLockTag);
			wakeLock.acquire();
		}
	}
	
	static public void releaseWakeLock() {
		AppLog.log("    (wakelock released)");
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;			
		}
	}
	
	static public void acquireScreenWakeLock(Context context) {
		AppLog.log("    (screen wakelock aquired)");
		if (screenWakeLock == null) {
			PowerManager pmgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			// Turns the screen on when acquired and keeps it on briefly after release.
			screenWakeLock = pmgr.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), ResIds.wakeLockTag + " scr");
			screenWakeLock.acquire();
		}
	}
	
	static public void releaseScreenWakeLock() {
		AppLog.log("    (screen wakelock released)");
		if (screenWakeLock != null) {
			screenWakeLock.release();
			screenWakeLock = null;			
		}
	}
	
	/**
	 * Shows a toast with a custom layout: the action variant fills the width at the vertical
	 * centre, and the plain one sits in the centre. The toast is returned so the caller can cancel
	 * it.
	 */
	static public Toast showToast(Activity activity, String message, boolean longLength, boolean action) {
		LayoutInflater inflater = activity.getLayoutInflater();
		
		View layout = null;
		
		if (action)
			layout = inflater.inflate(ResIds.toastActionLayout, (ViewGroup)activity.findViewById(ResIds.toastRootId));
		else
			layout = inflater.inflate(ResIds.toastLayout, (ViewGroup)activity.findViewById(ResIds.toastRootId));

		TextView text = (TextView)layout.findViewById(ResIds.toastTextId);
		text.setText(message);

		Toast toast = new Toast(activity.getApplicationContext());
		if (action)
			toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
		else
			toast.setGravity(Gravity.CENTER, 0, 0);
		
		if (longLength) 
			toast.setDuration(Toast.LENGTH_LONG);
		else
			toast.setDuration(Toast.LENGTH_SHORT);
		
		
		toast.setView(layout);
		toast.show();
		
		return toast;
	}
	
	public static int dpToPx(Context context, int dp) {
	    float density = context.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
	    // and adding 0.5 gives 8.
	    return (int)((dp*density) + 0.5);
	}
	
	/**
	 * Counts the time-set action and stamps when it happened, then builds an intent for
	 * ActivityPickerTimeCircle carrying the slot number.
	 */
	public static Intent createPickerIntent(Activity activityContext, int alarm) {
		stats.incrementCounter(CounterKey.alarmSetTimeCount);
		stats.markTime(CounterKey.alarmSetTimeTime);
		
		Intent intentObj = new Intent(activityContext, ActivityPickerTimeCircle.class);
		intentObj.putExtra(ActivityPickerTimeCircle.alarmNumExtra, alarm);
		
		return intentObj;
	}
	
	/**
	 * Shows a long toast and returns true when the alarm has a temporary offset or is disabled
	 * until a future time. A positive offset is checked first, then a negative one, then the
	 * disable time.
	 */
	public static boolean warnIfTimeShifted(Activity activity, int alarm) {
		Alarm checkForShift = scheduler.findAlarm(alarm); 
	
		String shiftedText = null;
		
		if (checkForShift.getTempOffset() > 0)
			shiftedText = activity.getString(StringResources2.dialog_push_back_reset);
		else if (checkForShift.getTempOffset() < 0)
			shiftedText = activity.getString(StringResources2.dialog_pull_forward_reset);
		else if (checkForShift.getDisabledTime() > System.currentTimeMillis())
			shiftedText = activity.getString(StringResources2.dialog_skipped_reset);
		
		if (shiftedText != null) {
			AppContext.showToast(activity, shiftedText, true, false);
			
			return true;
		} else		
			return false;
	}
	
	/**
	 * Formats the time left: a capped 99 days, a day count when a full day or more remains, or
	 * else zero-padded hours and minutes.
	 */
	public static String formatCountdown(Context context, long countdownMillis) {
		Resources r = context.getResources();
		
		double stillMillis = (double)countdownMillis;
		double stillSeconds = stillMillis / 1000.0;
		double stillMinutes = stillSeconds / 60.0;
		double stillHours = stillMinutes / 60.0;
		double stillDays = stillHours / 24.0;
		
		// Rounded, so the cap applies from 99.5 days onward, while daysLeft below counts whole
		// days only.
		int countdownDays = (int)Math.round(stillDays);
		
		int daysLeft;
		int hoursLeft;
		int minutesLeft;
		int secondsLeft;
		long millisLeft;
		
		String timeString = null;

		millisLeft = countdownMillis;
		
		int secondsLeftTotal = (int)(millisLeft/1000);
		int minutesLeftTotal = secondsLeftTotal / 60;
		int hoursLeftTotal = minutesLeftTotal / 60;
		
		daysLeft = secondsLeftTotal / 60 / 60 / 24;
		
		// Hours past the whole days, and minutes past the whole hours: 26 h 5 min gives 1 day, 2
		// hours and 5 minutes.
		int hourHandHours = hoursLeftTotal - (daysLeft * 24);
		
		hoursLeft = hourHandHours;
		minutesLeft = (minutesLeftTotal - (hourHandHours * 60));
		secondsLeft = (secondsLeftTotal - (minutesLeftTotal * 60));
		
		if (countdownDays > 99) {
			timeString = r.getQuantityString(StringResources.clock_time_x_days, 99, 99);
		} else if (daysLeft > 0) {
			// Counts calendar days: the target is cut back to its local midnight, and the days
			// from now to that midnight, plus one, are shown. From 22:00 with 30 hours left, that
			// midnight is 26 hours away, so 1 plus 1 gives 2 days.
			Calendar targetDay = Calendar.getInstance();
			targetDay.setTimeInMillis(System.currentTimeMillis() + countdownMillis);
			
			targetDay.set(Calendar.MILLISECOND, 0);
			targetDay.set(Calendar.SECOND, 0);
			targetDay.set(Calendar.MINUTE, 0);
			targetDay.set(Calendar.HOUR_OF_DAY, 0);
			
			int numDays = (int)(((targetDay.getTimeInMillis()) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24) + 1;
		
			timeString = r.getQuantityString(StringResources.clock_time_x_days, numDays, (numDays));
		} else {
			// Example: 3 hours and 5 minutes give "03:05".
			String hoursString = String.format("%d", hoursLeft);
			String minutesString = String.format("%d", minutesLeft);
			
			if (hoursString.length() == 1)
				hoursString = String.format("%d", 0) + hoursString;
			
			if (minutesString.length() == 1)
				minutesString = String.format("%d", 0) + minutesString;
			
			timeString = hoursString + ":" + minutesString;	
		}
		
		return timeString;
	}
	
	/**
	 * on forces 24-hour time, system follows the device setting, and any other choice gives
	 * 12-hour time.
	 */
	public static boolean is24HourFormat(Context context) {
		boolean hr24 = false;
		
		TimeFormatMode pref = TimeFormatMode.values()[store.generalSettings.getIndex(GeneralSettingKey.time24Hour.ordinal())];
		
		switch (pref) {
			case on:
				hr24 = true;
			break;
			case system:
				hr24 = android.text.format.DateFormat.is24HourFormat(context);
			break;
		}
		
		return hr24;
	}
	
	public static void dismissSafely(Dialog dialog) {
		try {
		    // Any exception from dismiss is logged and not rethrown.
		    dialog.dismiss();	
		} catch (Exception e){
			AppLog.log("Error: dialogDismissHack exception " + e.getMessage());
		}	
	}
	
	@SuppressLint("NewApi")
	public static boolean isRightToLeft() {
		// Locale layout direction needs API 17, so older systems are treated as left to right.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
			return (TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
		else
			return false;
	}
	
	/**
	 * The setting uses TimeFormatMode values: on picks Sunday, off picks Monday, and any other
	 * value follows the default locale's first day of the week.
	 */
	public static boolean startsWeekOnSunday() {
		boolean sundayFirst = true;
		
		TimeFormatMode pref = TimeFormatMode.values()[store.generalSettings.getIndex(GeneralSettingKey.startWeekOnSunday.ordinal())];
		
		switch (pref) {
			case on:
			break;
			case off:
				sundayFirst = false;
			break;
			default:
				if (Calendar.getInstance().getFirstDayOfWeek() != Calendar.SUNDAY)
					sundayFirst = false;
			break;
		}
		
		return sundayFirst;
	}
	
	/**
	 * Moves the alarm in slot index into the run of group groupToPlace in display order and
	 * returns its display position. settingsStore.getIndex(groupKey) gives its current group,
	 * and nothing moves when that already equals groupToPlace.
	 */
	public static int placeInGroup(SettingsStore settingsStore, int groupKey, int index, int groupToPlace) {
		int attribute = settingsStore.getIndex(groupKey);	
		int numAlarms = Integer.valueOf(AppContext.store.mapSettings.getValue(0));
		
		int actualAlarm;
		int placement = -1;
		
		// placement stays -1 if slot index is not in the map.
		for (int m = 0; m < numAlarms; m++) {
			actualAlarm = 
					Integer.valueOf(AppContext.store.mapSettings.getValue(m + 1));
			
			if (actualAlarm == index) placement = m;			
		}
		
		if (attribute != groupToPlace) { // Only need to move if the attribute for this alarm does not already match the target group
			int groupTop = -1;
			int firstGroupAlarm = -1;
			int lastGroupAlarm = -1;
					
			int groupAttribute = -1;
			
			// Finds the first position in groupToPlace and the position just before the alarm that
			// leaves it; a run that reaches the end is closed at numAlarms - 1 below.
			for (int m = 0; m < numAlarms; m++) {
				actualAlarm = 
						Integer.valueOf(AppContext.store.mapSettings.getValue(m + 1));

				groupAttribute = 
						AppContext.store.alarmSettings[actualAlarm].getIndex(AlarmSettingKey.group.ordinal());
				
				if (groupAttribute == groupToPlace && (firstGroupAlarm == -1)) firstGroupAlarm = m;
				
				if (groupTop == groupToPlace && groupAttribute != groupToPlace) 
					lastGroupAlarm = m - 1;
				
				groupTop = groupAttribute;				
			}
			
			if (firstGroupAlarm != -1 && lastGroupAlarm == -1) lastGroupAlarm = numAlarms - 1;
			
			int destinationPos;
			
			// An alarm directly next to the run stays put because it already borders it; one
			// further away moves to the run's near edge. Example: with the run at 3 to 5, an alarm
			// at 0 goes to 3 and an alarm at 2 stays.
			if (firstGroupAlarm > -1 && placement < firstGroupAlarm - 1)
				destinationPos = firstGroupAlarm;
			else if (lastGroupAlarm > -1 && placement > lastGroupAlarm + 1)
				destinationPos = lastGroupAlarm + 1;
			else
				destinationPos = placement;			
				
			// With the group still empty, the alarm goes to the top if no lower group exists, to
			// the end if no higher group exists, and otherwise before the first higher group.
			if (firstGroupAlarm == -1 && lastGroupAlarm == -1) { // No alarm is in the target group yet
				int lowerGroupAlarm = -1; // Last alarm of a lower group
				int higherGroupAlarm = -1;

				for (int m = 0; m < numAlarms; m++) {
					actualAlarm =
							Integer.valueOf(AppContext.store.mapSettings.getValue(m + 1));

					groupAttribute = 
							AppContext.store.alarmSettings[actualAlarm].getIndex(AlarmSettingKey.group.ordinal());
					
					if (groupAttribute < groupToPlace)
						lowerGroupAlarm = m;
					
					if ((groupAttribute > groupToPlace) && (higherGroupAlarm == -1))
						higherGroupAlarm = m;
				}
				
				if (lowerGroupAlarm == -1)
					destinationPos = 0;
				else if (higherGroupAlarm == -1)
					destinationPos = numAlarms;
				else
					destinationPos = higherGroupAlarm;
			}
			
			if (destinationPos != placement) {
				String[] mapAlarms = new String[numAlarms];
				
				for (int m = 0; m < numAlarms; m++)
					mapAlarms[m] = store.mapSettings.getValue(m + 1);
					
				List<String> mapAlarmsList = new ArrayList<String>(Arrays.asList(mapAlarms));			
				
				// The slot is inserted first and the old entry removed after. A move up pushes the
				// old entry down one place: d moved from 3 to 1 in [a, b, c, d] gives [a, d, b, c,
				// d], then [a, d, b, c].
				mapAlarmsList.add(destinationPos, String.valueOf(index));
				
				if (destinationPos > placement)
					mapAlarmsList.remove(placement);
				else
					mapAlarmsList.remove(placement + 1);

				for (int m = 0; m < numAlarms; m++)
					store.mapSettings.setString(m + 1, mapAlarmsList.get(m));
				
				store.mapSettings.commit();				
			}
			
			// A move down removes the old entry above the destination, so the alarm ends one higher.
			placement = destinationPos > placement ? destinationPos - 1 : destinationPos;
		}
		
		return placement;
	}
}
