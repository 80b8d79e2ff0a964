/*
 * Holds ints copied from R when the class first initializes, grouped by screen. Several names
 * share one id, so either name inflates the same layout or finds the same view. Colour, drawable,
 * dimen and style entries are resource ids, to be resolved through Resources before use. In
 * digitIds, indexes 0 to 3 are digit1 to digit4; final fixes only the array reference, so any
 * class can change its elements.
 */
package com.ixronix.alarmclocklib;

public final class LayoutIds {
	/**
	 * Mirrors R ids under the names the library code uses, plus the purchase flags and the names
	 * the app's start class fills in before AppContext.init.
	 */
	public final static boolean unlockAll = false;
	/**
	 * unlockAll and forceFreeMode are compile-time constants, so other classes inline their
	 * values; a change here takes effect only once those classes are compiled again.
	 */
	public final static boolean forceFreeMode = false;
	public final static String licenseKeyPart1 = "";
	public final static String licenseKeyPart2 = "";
	/**
	 * These strings are null until assigned and, not being final, can be overwritten by any class
	 * in the app.
	 */
	public static String PACKAGE_NAME;
	public static String appName;
	public static String appVersion;
	public static String supportEmail;
	public static String feedbackEmail;

	// layouts
	public final static int activity_home = R.layout.main_menu;
	/**
	 * Layout ids for setContentView or an inflater; the names keep R's spelling, such as
	 * audio_picker_catagory.
	 */
	public final static int activity_new_alarm = R.layout.new_alarm;
	public final static int activity_picker_audio = R.layout.audio_picker;
	public final static int picker_page = R.layout.audio_picker_catagory;
	public final static int tone_row = R.layout.audio_picker_playable;
	public final static int tone_simple_row = R.layout.audio_picker_subcat;
	public final static int tone_purchase_row = R.layout.audio_picker_unpurchased;
	public final static int clockLayout = R.layout.clock;
	public final static int alarmListLayout = R.layout.alarms_material;
	/**
	 * settings_row, settings_action_middle and optionRowMiddle all name setting_text, so these
	 * rows inflate identical views and share the ids in the settings rows section.
	 */
	public final static int settings_row = R.layout.setting_text;
	public final static int settings_action_top = R.layout.setting_text_top;
	public final static int settings_action_middle = R.layout.setting_text;
	public final static int settings_action_bottom = R.layout.setting_text_bottom;
	/**
	 * optionRowTop, optionRowMiddle and optionRowBottom repeat the three settings_action layouts;
	 * only optionRowItem names a layout of its own.
	 */
	public final static int optionRowTop = R.layout.setting_text_top;
	public final static int optionRowMiddle = R.layout.setting_text;
	public final static int optionRowBottom = R.layout.setting_text_bottom;
	public final static int optionRowItem = R.layout.setting_text_item;
	/**
	 * Icon rows use the setting_graphic layouts, whose ids are the iconRow ids further down.
	 */
	public final static int iconRowTop = R.layout.setting_graphic_top;
	public final static int iconRowMiddle = R.layout.setting_graphic;
	public final static int iconRowBottom = R.layout.setting_graphic_bottom;
	/**
	 * toggleRow inflates setting_header, whose ids are the toggleRow ids further down.
	 */
	public final static int toggleRow = R.layout.setting_header;
	/**
	 * The popup layout holds the popup ids further down.
	 */
	public final static int popupDialogLayout = R.layout.popup;
	/**
	 * timePickerLayout and timerLayout are read with the ids in the time picker and timer section.
	 */
	public final static int timePickerLayout = R.layout.time_picker_circle;
	public final static int timerLayout = R.layout.timer;
	public final static int layout_clock_config = R.layout.widget_config;
	public final static int widget_clock = R.layout.widget;

	// home
	public final static int view_pager = R.id.pager;
	public final static int ad_view = R.id.main_popup;

	// clock tab
	public final static int clockContainer = R.id.clock_back;
	public final static int clockDay = R.id.clock_weekday;
	public final static int clockDate = R.id.clock_date;
	public final static int clockAlarmInfo = R.id.clock_next;
	public final static int clockChangeButton = R.id.clock_skip;
	public final static int clockView = R.id.clock_view;

	// alarms tab
	public final static int alarmListHeader = R.id.alarms_parallax;
	public final static int alarmListSpacer = R.id.alarms_parallax_cover;
	public final static int alarmList = R.id.settings_list;
	public final static int alarmListFab = R.id.alarms_top_new_layout;
	public final static int alarmListAddButton = R.id.alarms_top_new;
	public final static int alarmListEmpty = R.id.alarms_help_overlay;

	// new alarm
	public final static int new_alarm_preview = R.id.new_alarm_back;
	public final static int new_alarm_title = R.id.new_alarm_prompt;
	public final static int new_alarm_options = R.id.new_alarm_layout;
	public final static int new_alarm_option_alarm = R.id.new_alarm_item_1;
	public final static int new_alarm_option_tone = R.id.new_alarm_item_2;
	public final static int new_alarm_option_music = R.id.new_alarm_item_3;
	public final static int new_alarm_large_container = R.id.new_alarm_item_4;
	public final static int option_icon = R.id.new_alarm_item_pic;
	public final static int option_title = R.id.new_alarm_item_title;
	public final static int option_description = R.id.new_alarm_item_desc;

	// audio picker
	public final static int audio_list = R.id.audio_picker_list;
	public final static int search_list = R.id.audio_picker_sublist;
	public final static int search_title = R.id.audio_picker_sub_name;
	public final static int search_layout = R.id.audio_picker_sub_layout;
	public final static int picker_container = R.id.audio_picker_cat_back;
	public final static int picker_root = R.id.audio_picker_cat_scoll_container;
	public final static int picker_horizontal_scroll = R.id.audio_picker_cat_scroll_horiz;
	public final static int picker_vertical_scroll = R.id.audio_picker_cat_scroll_vert;
	public final static int picker_horizontal_pages = R.id.audio_picker_cat_layout_horiz;
	public final static int picker_vertical_pages = R.id.audio_picker_cat_layout_vert;
	public final static int page_layout = R.id.audio_picker_catagory_back;
	public final static int page_icon = R.id.audio_picker_catagory_icon;
	public final static int page_title = R.id.audio_picker_catagory_text;
	public final static int page_subtitle = R.id.audio_picker_catagory_subtext;
	public final static int tone_title = R.id.audio_picker_playable_text;
	public final static int tone_play_icon = R.id.audio_picker_playable_play;
	public final static int tone_simple_title = R.id.audio_picker_subcat_text;
	public final static int tone_listen_button = R.id.audio_picker_listen;
	public final static int tone_buy_button = R.id.audio_picker_purchase;
	public final static int tone_purchase_panel = R.id.audio_picker_blank_space;

	// settings rows
	public final static int settings_action_frame = R.id.setting_text_layout;
	public final static int settings_action_clickable = R.id.setting_text_view;
	public final static int settings_action_title = R.id.setting_text_view_title;
	public final static int settings_action_summary = R.id.setting_text_view_setting;
	public final static int settings_action_background = R.id.setting_text_slider;
	public final static int settings_action_extra = R.id.setting_text_edit;
	/**
	 * Each optionRow id equals a settings_action id above: frame, header and clickable, title,
	 * value and summary, indicator and background, choices and extra.
	 */
	public final static int optionRowFrame = R.id.setting_text_layout;
	public final static int optionRowHeader = R.id.setting_text_view;
	public final static int optionRowTitle = R.id.setting_text_view_title;
	public final static int optionRowValue = R.id.setting_text_view_setting;
	public final static int optionRowIndicator = R.id.setting_text_slider;
	public final static int optionRowChoices = R.id.setting_text_edit;
	/**
	 * Icon rows offer six fixed choice slots, iconRowChoice1 to iconRowChoice6, inside
	 * iconRowChoices.
	 */
	public final static int iconRowFrame = R.id.setting_graphic_layout;
	public final static int iconRowHeader = R.id.setting_graphic_view;
	public final static int iconRowTitle = R.id.setting_graphic_view_title;
	public final static int iconRowSelectedIcon = R.id.setting_graphic_view_setting;
	public final static int iconRowChoices = R.id.setting_graphic_edit;
	public final static int iconRowChoice1 = R.id.setting_graphic_edit_1;
	public final static int iconRowChoice2 = R.id.setting_graphic_edit_2;
	public final static int iconRowChoice3 = R.id.setting_graphic_edit_3;
	public final static int iconRowChoice4 = R.id.setting_graphic_edit_4;
	public final static int iconRowChoice5 = R.id.setting_graphic_edit_5;
	public final static int iconRowChoice6 = R.id.setting_graphic_edit_6;
	/**
	 * toggleRowFrame is setting_header_layout_back and toggleRowBackground is
	 * setting_header_layout; the names cross, so choose by id, not by name.
	 */
	public final static int toggleRowFrame = R.id.setting_header_layout_back;
	public final static int toggleRowBackground = R.id.setting_header_layout;
	public final static int toggleRowTitle = R.id.setting_header_title;
	public final static int toggleRowLabel = R.id.setting_header_switch;

	// popup
	public final static int popupBackground = R.id.popup_back;
	public final static int popupPanel = R.id.popup_layout;
	public final static int popupIcon = R.id.popup_graphic;
	public final static int popupTitle = R.id.popup_text;
	/**
	 * By position: popupFirstButton is popup_negative, popupSecondButton is popup_posative and
	 * popupThirdButton is popup_stop.
	 */
	public final static int popupFirstButton = R.id.popup_negative;
	public final static int popupSecondButton = R.id.popup_posative;
	public final static int popupThirdButton = R.id.popup_stop;

	// time picker and timer; circleView and nextButton are one id in both layouts
	public final static int[] digitIds = { R.id.time_picker_circle_digit1, R.id.time_picker_circle_digit2,
			R.id.time_picker_circle_digit3, R.id.time_picker_circle_digit4 };
	public final static int suffixText = R.id.time_picker_circle_ampm;
	public final static int titleText = R.id.time_picker_circle_digit_colon;
	public final static int iconImage = R.id.ivEFOIJ;
	public final static int leftPanel = R.id.layoutIJIJJI;
	public final static int rightPanel = R.id.time_picker_circle_bottom;
	public final static int daysColumn = R.id.time_picker_circle_days;
	public final static int circleView = R.id.time_picker_circle_view;
	public final static int prevButton = R.id.time_picker_circle_less;
	public final static int nextButton = R.id.time_picker_circle_more;
	/**
	 * endsAtText, startStopButton and previousButton use timer_ ids; the other ids in this section
	 * use time_picker_ ids.
	 */
	public final static int labelText = R.id.time_picker_set;
	public final static int endsAtText = R.id.timer_ends_at;
	public final static int startStopButton = R.id.timer_start;
	public final static int previousButton = R.id.timer_reset;

	// widget config
	public final static int btn_white_on_black = R.id.widget_config_1;
	/**
	 * btn_white_on_black, btn_white, btn_black_on_white and btn_black are widget_config_1 to
	 * widget_config_4 in that order.
	 */
	public final static int btn_white = R.id.widget_config_2;
	public final static int btn_black_on_white = R.id.widget_config_3;
	public final static int btn_black = R.id.widget_config_4;

	// colors and drawables
	public final static int page_text = R.color.greylight;
	/**
	 * Page colours pair a normal and a selected value: greylight with white for text, greydark
	 * with orange for the background.
	 */
	public final static int page_text_selected = R.color.white;
	public final static int page_background = R.color.greydark;
	public final static int page_background_selected = R.color.orange;
	/**
	 * Colour resource ids, not ARGB values; resolve them through getColor, as loadAd does with
	 * adBackColor. toggleBackgroundOff uses grey_dark, a different resource from greydark above.
	 */
	public final static int toggleBackgroundOff = R.color.grey_dark;
	public final static int toggleBackgroundRed = R.color.color_red_dark;
	public final static int toggleBackgroundBlue = R.color.color_blue_dark;
	public final static int toggleBackgroundGreen = R.color.color_green_dark;
	public final static int toggleBackgroundPurple = R.color.color_purple_dark;
	public final static int toggleBackgroundOrange = R.color.color_orange_dark;
	public final static int status_bar_tint = R.color.greyverydark;
	public final static int ic_tone_play = R.drawable.ic_tone_play;
	public final static int ic_tone_stop = R.drawable.ic_tone_stop;
	/**
	 * startIcon is the same drawable as ic_tone_play, and resetIcon the same as ic_tone_stop, so
	 * replacing either drawable changes both names.
	 */
	public final static int startIcon = R.drawable.ic_tone_play;
	public final static int resetIcon = R.drawable.ic_tone_stop;
	// new-alarm template icons: the alarm graphics basicAlarmClock, lazyDay and veryImportant
	public final static int gentleTemplate = R.drawable.alarm_graphic_6;
	public final static int basicTemplate = R.drawable.alarm_graphic_1;
	public final static int importantTemplate = R.drawable.alarm_graphic_5;

	// dimens and styles
	public final static int alarmListHeaderHeight = R.dimen.alarm_list_header_height;
	/**
	 * Like alarmListHeaderHeight, these are dimension resource ids, not sizes; read them through
	 * Resources, such as getDimensionPixelSize, to get pixels.
	 */
	public final static int changeButtonPaddingLeft = R.dimen.change_button_padding_left;
	public final static int changeButtonPaddingTop = R.dimen.change_button_padding_top;
	public final static int changeButtonPaddingRight = R.dimen.change_button_padding_right;
	public final static int changeButtonPaddingBottom = R.dimen.change_button_padding_bottom;
	public final static int settings_slide_distance = R.dimen.settings_slide_distance;
	public final static int popupDialogStyle = R.style.DialogFullscreen_Lifetime;
}
