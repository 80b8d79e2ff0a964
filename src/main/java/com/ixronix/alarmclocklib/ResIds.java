/*
 * Static lookup table between the library and the app's generated resources: each int constant
 * copies a resource id under the name the library code uses, grouped by screen, and a few static
 * fields carry app-wide values. The int constants are final and fixed once the class loads. The
 * non-final fields start out null and are assigned during application start, before
 * AppContext.init, so reading them earlier gives null.
 */
package com.ixronix.alarmclocklib;

public final class ResIds {
	/**
	 * Mirrors R ids under the names the library code uses, plus the app config and the strings the
	 * app's start class fills in before AppContext.init.
	 */
	public static ClockFace appConfig;
	/**
	 * A constant false; being final, it can only be changed by editing the source, never at run
	 * time.
	 */
	public final static boolean DEBUG = false;
	/**
	 * Null until AlarmClockApplication.onCreate fills it from the app_name string;
	 * notificationTitle and LayoutIds.appName are set to the same value there.
	 */
	public static String APP_NAME;
	/**
	 * Set at start-up to the build's application id, the same value given to
	 * LayoutIds.PACKAGE_NAME.
	 */
	public static String wakeLockTag;
	public static String notificationTitle;

	// layouts
	public final static int splashLayout = R.layout.splash_screen;
	public final static int settingsLayout = R.layout.settings;
	public final static int alarmListHeaderLayout = R.layout.alarms_top;
	public final static int alarmRowLayout = R.layout.alarms_alarm3;
	public final static int alarmRowCompactLayout = R.layout.alarms_alarm_compact;
	public final static int alarmButtonPaneLayout = R.layout.alarms_alarm_settings;
	public final static int TOOLS_FRAGMENT = R.layout.tools;
	public final static int pickerHintLayout = R.layout.tools_top;
	/**
	 * pickerItemLayout and pickerAdapterLayout name the same tools_tool layout, so both inflate
	 * the same view.
	 */
	public final static int pickerItemLayout = R.layout.tools_tool;
	public final static int pickerAdapterLayout = R.layout.tools_tool;
	public final static int minutePickerLayout = R.layout.minute_picker;
	public final static int namePickerLayout = R.layout.name_picker;
	public final static int arithmeticChallengeLayout = R.layout.challenge_math;
	public final static int sequenceChallengeLayout = R.layout.challenge_memory;
	public final static int dayOnLayout = R.layout.settings_date_days_on;
	public final static int dayOffLayout = R.layout.settings_date_days_off;
	public final static int toastLayout = R.layout.toast_layout;
	public final static int toastActionLayout = R.layout.toast_layout2;
	public final static int widgetLayout = R.layout.widget;

	// settings screen
	public final static int headerTitle = R.id.settings_name;
	public final static int doneButton = R.id.settings_set_button;
	public final static int settingsList = R.id.settings_list;

	// alarm list header row and alarm rows
	public final static int muteButton = R.id.alarms_top_mute;
	/**
	 * Header row controls: the mute button asks before muting but not before unmuting, and the
	 * settings button opens ActivitySettingsGeneral, as the list tests check.
	 */
	public final static int settingsButton = R.id.alarms_top_settings;
	public final static int alarmExtraText = R.id.alarms_alarm_extra;
	/**
	 * The time is split over two fields: alarmTimeSecondText holds the hour, for example 6, and
	 * alarmTimeFirstText the rest, :05. alarmAmPmText holds PM, or stays empty in 24-hour mode.
	 */
	public final static int alarmTimeFirstText = R.id.alarms_alarm_time_min;
	public final static int alarmTimeSecondText = R.id.alarms_alarm_time_hr;
	public final static int alarmAmPmText = R.id.alarms_alarm_am_pm;
	public final static int alarmTitleText = R.id.alarms_alarm_name;
	public final static int alarmToggleImage = R.id.alarms_alarm_toggle;
	public final static int alarmGraphicImage = R.id.alarms_alarm_icon;
	public final static int alarmDaysText = R.id.alarms_alarm_date;
	/**
	 * Touching this layout expands or collapses the row's button pane, alarmButtonLayout.
	 */
	public final static int alarmDragLayout = R.id.alarms_alarm_to_settings;
	public final static int alarmDragImage = R.id.alarms_alarm_back_hilight;
	/**
	 * The group header shows only on the first row of a group and opens the group menu when
	 * clicked.
	 */
	public final static int alarmGroupLayout = R.id.alarms_alarm_group_name_layout;
	public final static int alarmGroupText = R.id.alarms_alarm_group_name;
	public final static int alarmGroupImage = R.id.alarms_alarm_group_overflow;
	public final static int alarmContentLayout = R.id.alarms_alarm_main_layout;
	/**
	 * Insert slots above and below a row appear while a copy or move waits for its target;
	 * clicking insertText inside one drops the alarm at that place.
	 */
	public final static int insertAboveLayout = R.id.alarms_alarm_insert_top;
	public final static int insertBelowLayout = R.id.alarms_alarm_insert_bottom;
	public final static int insertText = R.id.alarms_alarm_insert;
	/**
	 * Shows Pushed back, Pulled forward or Alarm skipped; hidden while the alarm is off.
	 */
	public final static int alarmPushedText = R.id.alarms_alarm_pushed;
	public final static int alarmInfoText = R.id.alarms_alarm_settings_info;
	/**
	 * Button pane container: its height is above 0 when the row is expanded and 0 when collapsed.
	 */
	public final static int alarmButtonLayout = R.id.alarms_alarm_insert_settings;

	// button pane of an expanded alarm row
	public final static int buttonPaneCopy = R.id.alarm_settings_copy;
	/**
	 * Move is refused with an error while the list holds a single alarm.
	 */
	public final static int buttonPaneMove = R.id.alarm_settings_cut;
	public final static int buttonPaneDelete = R.id.alarm_settings_delete;
	/**
	 * Opens a choice of groups; picking one stores its index as the alarm's group.
	 */
	public final static int buttonPaneGroupLayout = R.id.alarm_settings_group;
	public final static int buttonPaneGroupText = R.id.alarm_settings_group_name;
	/**
	 * Starts ActivityPickerAudio with the alarm number in KEY_AUDIO_NUMBER.
	 */
	public final static int buttonPaneAudioLayout = R.id.alarm_settings_tone;
	public final static int buttonPaneAudioText = R.id.alarm_settings_tone_name;
	/**
	 * Starts ActivityPickerTimeCircle with the alarm number in alarmNumExtra.
	 */
	public final static int buttonPaneOpen = R.id.alarm_settings_time;
	/**
	 * Starts ActivitySettingsAlarm with the alarm number in the MAPPED_NUM extra.
	 */
	public final static int buttonPaneEdit = R.id.alarm_settings_settings;

	// tools tab
	public final static int HEADER_IMAGE = R.id.tools_parallax;
	public final static int HEADER_SPACER = R.id.tools_parallax_cover;
	public final static int TOOLS_LIST = R.id.tools_settings_list;
	public final static int pickerTitleField = R.id.tools_tool_title;
	public final static int pickerSummaryField = R.id.tools_tool_description;
	public final static int pickerDescriptionField = R.id.tools_tool_price;
	public final static int pickerIcon = R.id.tools_tool_back_hilight;

	// minute and name pickers
	public final static int minutePickerContainer = R.id.minute_picker_layout;
	public final static int minutePickerFace = R.id.minute_picker_back;
	public final static int minutePickerTitle = R.id.minute_picker_title;
	public final static int minutePickerButton = R.id.minute_picker_button;
	public final static int minutePickerClock = R.id.minute_picker_circle;
	public final static int namePickerInput = R.id.name_picker_edit;
	public final static int namePickerContainer = R.id.name_picker_back;
	public final static int namePickerTitle = R.id.name_picker_title;
	public final static int namePickerHint = R.id.name_picker_subtitle;
	public final static int namePickerContent = R.id.name_picker_layout;

	// challenges
	public final static int[] arithmeticDigitButtons = { R.id.math0, R.id.math1, R.id.math2, R.id.math3, R.id.math4,
			R.id.math5, R.id.math6, R.id.math7, R.id.math8, R.id.math9 };
	/**
	 * Each arithmetic button holds a text field with this id. In the digit array above, index i
	 * holds the id named for digit i, so index 7 is math7.
	 */
	public final static int buttonLabel = R.id.challenge_math_button_text;
	public final static int arithmeticOkButton = R.id.mathok;
	public final static int arithmeticDeleteButton = R.id.mathback;
	public final static int arithmeticQuestion = R.id.challenge_math_question;
	/**
	 * arithmeticAnswer1 to 3 map to the ids named for the hundreds, tens and ones places, in that
	 * order.
	 */
	public final static int arithmeticAnswer1 = R.id.challenge_math_answer_100s;
	public final static int arithmeticAnswer2 = R.id.challenge_math_answer_10s;
	public final static int arithmeticAnswer3 = R.id.challenge_math_answer_1s;
	public final static int arithmeticPanel = R.id.challenge_math_layout;
	public final static int arithmeticBackground = R.id.challenge_math_back;
	/**
	 * A 5 by 5 grid in row-major order: sequenceTiles[r][c] is the card numbered r+1 then c+1, so
	 * sequenceTiles[1][3] is card24.
	 */
	public final static int[][] sequenceTiles = {
			{ R.id.card11, R.id.card12, R.id.card13, R.id.card14, R.id.card15 },
			{ R.id.card21, R.id.card22, R.id.card23, R.id.card24, R.id.card25 },
			{ R.id.card31, R.id.card32, R.id.card33, R.id.card34, R.id.card35 },
			{ R.id.card41, R.id.card42, R.id.card43, R.id.card44, R.id.card45 },
			{ R.id.card51, R.id.card52, R.id.card53, R.id.card54, R.id.card55 } };
	public final static int tileFrontImage = R.id.challenge_memory_card_front;
	public final static int tileBackImage = R.id.challenge_memory_card_back;
	public final static int sequencePanel = R.id.challenge_memory_layout;
	public final static int sequenceBackground = R.id.challenge_memory_back;
	/**
	 * The same id as sequenceBackground, under a second name.
	 */
	public final static int memoryChallengeBackdrop = R.id.challenge_memory_back;

	// toasts and widget
	public final static int toastRootId = R.id.toast_layout_root;
	public final static int toastTextId = R.id.toast_layout_text;
	public final static int widgetBackground = R.id.widget_back;
	public final static int widgetImage = R.id.widget_text;
	public final static int widgetText = R.id.widget_purchase;

	// colors
	public final static int alarmOrange = R.color.color_orange_light;
	public final static int alarmBlue = R.color.color_blue_light;
	public final static int alarmPurple = R.color.color_purple_light;
	public final static int alarmGreen = R.color.color_green_light;
	public final static int alarmRed = R.color.color_red_light;
	/**
	 * colorOrange to colorRed repeat the alarmOrange to alarmRed values; each pair points at one
	 * colour resource, so editing that colour changes both names.
	 */
	public final static int colorOrange = R.color.color_orange_light;
	public final static int colorBlue = R.color.color_blue_light;
	public final static int colorPurple = R.color.color_purple_light;
	public final static int colorGreen = R.color.color_green_light;
	public final static int colorRed = R.color.color_red_light;
	public final static int alarmRowBackground = R.color.greydark;
	public final static int alarmRowExpandedBackground = R.color.greyverydark;

	// drawables: the six alarm graphics in AlarmGraphic order, numbered from 1 like the other
	// choice icons
	public final static int alarmGraphic1 = R.drawable.alarm_graphic_1;
	public final static int alarmGraphic2 = R.drawable.alarm_graphic_2;
	public final static int alarmGraphic3 = R.drawable.alarm_graphic_3;
	public final static int alarmGraphic4 = R.drawable.alarm_graphic_4;
	public final static int alarmGraphic5 = R.drawable.alarm_graphic_5;
	public final static int alarmGraphic6 = R.drawable.alarm_graphic_6;
	/**
	 * alarmIcon1 to 6 point at the same six drawables as alarmGraphic1 to 6.
	 */
	public final static int alarmIcon1 = R.drawable.alarm_graphic_1;
	public final static int alarmIcon2 = R.drawable.alarm_graphic_2;
	public final static int alarmIcon3 = R.drawable.alarm_graphic_3;
	public final static int alarmIcon4 = R.drawable.alarm_graphic_4;
	public final static int alarmIcon5 = R.drawable.alarm_graphic_5;
	public final static int alarmIcon6 = R.drawable.alarm_graphic_6;
	// AlarmColor order: orange, blue, purple, green, red
	public final static int alarmColor1 = R.color.color_orange_light;
	/**
	 * alarmColor1 to 5 reuse the five alarm colour resources, so alarmColor3 equals alarmPurple.
	 */
	public final static int alarmColor2 = R.color.color_blue_light;
	public final static int alarmColor3 = R.color.color_purple_light;
	public final static int alarmColor4 = R.color.color_green_light;
	public final static int alarmColor5 = R.color.color_red_light;
	// VibratePattern order: longPulse, shortPulse, full, varied
	public final static int vibePattern1 = R.drawable.vibe_pattern_1;
	public final static int vibePattern2 = R.drawable.vibe_pattern_2;
	public final static int vibePattern3 = R.drawable.vibe_pattern_3;
	public final static int vibePattern4 = R.drawable.vibe_pattern_4;
	public final static int toggleOn = R.drawable.toggle_on;
	public final static int toggleOff = R.drawable.toggle_off;
	public final static int toggleOnAnimation = R.drawable.toggle_on_animation;
	public final static int toggleOffAnimation = R.drawable.toggle_off_animation;
	/**
	 * Uses the orangelight resource, which is separate from the orange resource behind the alarm
	 * colours.
	 */
	public final static int answerCursorBackground = R.color.orangelight;
	/**
	 * Notifications use the launcher icon.
	 */
	public final static int notificationIcon = R.drawable.ic_launcher;
	// ResourceKind order: alarm, alarmPurchased1, alarmPurchased2, ambient, ambientPurchased, song,
	// artist, album
	public final static int[] typeIcons = { R.drawable.type_alarm, R.drawable.type_alarm, R.drawable.type_alarm,
			R.drawable.type_ambient, R.drawable.type_ambient, R.drawable.type_song, R.drawable.type_artist,
			R.drawable.type_album };
	/**
	 * Parallel to typeIcons: both have eight entries in ResourceKind order, and index i here is
	 * the selected form of typeIcons[i], so index 5 is the selected song icon. A new kind needs an
	 * entry in both arrays at the same index.
	 */
	public final static int[] selectedTypeIcons = { R.drawable.type_alarm_selected, R.drawable.type_alarm_selected,
			R.drawable.type_alarm_selected, R.drawable.type_ambient_selected, R.drawable.type_ambient_selected,
			R.drawable.type_song_selected, R.drawable.type_artist_selected, R.drawable.type_album_selected };

	// dimens, styles, strings
	public final static int HEADER_HEIGHT = R.dimen.tools_header_height;
	/**
	 * Style resources applied to the challenge dialog and to the minute picker.
	 */
	public final static int challengeDialogTheme = R.style.DialogFullscreen_Lifetime;
	public final static int minutePickerTheme = R.style.DialogRegular_Lifetime;
	/**
	 * A string resource id, not the text itself; callers resolve it with getString.
	 */
	public final static int HELP_MESSAGE = R.string.help_intro;
}
