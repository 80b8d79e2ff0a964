package com.ixronix.alarmclocklib;

/**
 * String resource IDs passed to Context.getString; each value must equal the ID the app's
 * resources assign to that string, or a different string is shown or Resources.NotFoundException
 * is thrown.
 */
public final class StringResources2 {

    ////////////////////////////////////////////////////
    // Basic settings
    ////////////////////////////////////////////////////
    
    /** Settings: 24h clock */
    public final static int s_24_hour_clock = 2131165431;

    /** Settings: 24h clock (system) */
    public final static int s_24_hour_clock_system = 2131165434;
    
    /** Settings: 24h clock (on) */
    public final static int s_24_hour_clock_on = 2131165433;
    
    /** Settings: 24h clock (off) */
    public final static int s_24_hour_clock_off = 2131165432;
    
    /** Settings: Advanced */
    public final static int s_advanced = 2131165435;

    /** Settings: Advanced / Duration */
    public final static int s_advanced_duration = 2131165439;
    
    /** Settings: Advanced / Display */
    public final static int s_advanced_display = 2131165436;
    
    /** Settings: Advanced / Display (on) */
    public final static int s_advanced_display_on = 2131165438;
    
    /** Settings: Advanced / Display (off) */
    public final static int s_advanced_display_off = 2131165437;
    
    /** Settings: App */
    public final static int s_app = 2131165440;
    
    /** Settings: App color */
    public final static int s_app_color = 2131165441;
    
    /** Settings: App icon */
    public final static int s_app_icon = 2131165442;
    
    /** Settings: App view size */
    public final static int s_app_view_size = 2131165443;

    /** Settings: App view size (compact) */
    public final static int s_app_view_size_compact = 2131165444;
    
    /** Settings: App view size (normal) */
    public final static int s_app_view_size_normal = 2131165445;

    /** Settings: App view size (extra large) */
    public final static int s_app_view_size_x_large = 2131165446;
    
    /** Settings: Audio credits */
    public final static int s_audio_credits = 2131165447;
    
    /** Settings: Bug report */
    public final static int s_bug_report = 2131165448;
    
    /** Disabled */
    public final static int s_disabled = 2131165449;
    
    /** Enabled */
    public final static int s_enabled = 2131165450;
    
    /** Settings: First day of week */
    public final static int s_first_day_of_week = 2131165451;
    
    /** Game */
    public final static int s_game = 2131165452;
    
    /** Settings: Game difficulty */
    public final static int s_game_diff = 2131165453;
    
    /**
     * Game difficulty option 1; options 1 to 4 have consecutive IDs.
     */
    public final static int s_game_diff_1 = 2131165454;
    
    /**
     * Game difficulty option 2.
     */
    public final static int s_game_diff_2 = 2131165455;
    
    /**
     * Game difficulty option 3.
     */
    public final static int s_game_diff_3 = 2131165456;
    
    /**
     * Game difficulty option 4, the last one.
     */
    public final static int s_game_diff_4 = 2131165457;
    
    /** Settings: Game length */
    public final static int s_game_length = 2131165458;
    
    /**
     * Game length option 1; options 1 to 3 have consecutive IDs.
     */
    public final static int s_game_length_1 = 2131165459;
    
    /**
     * Game length option 2.
     */
    public final static int s_game_length_2 = 2131165460;
    
    /**
     * Game length option 3, the last one.
     */
    public final static int s_game_length_3 = 2131165461;
    
    /** Settings: Test game */
    public final static int s_game_test = 2131165462;
    
    /** Settings: Game type */
    public final static int s_game_type = 2131165463;
    
    /** Game: Addition */
    public final static int s_game_type_addition = 2131165464;
    
    /** Game: Equation */
    public final static int s_game_type_equation = 2131165465;
    
    /** Game: Memory */
    public final static int s_game_type_memory = 2131165466;
    
    /** Settings: Set my app */
    public final static int s_gen_set_my_app = 2131165467;
    
    /** Settings: Alarm groups */
    public final static int s_group = 2131165468;
    
    /** Settings: No group */
    public final static int s_group_none = 2131165469;
    
    /** Name */
    public final static int s_name = 2131165470;
    
    /** Button: No */
    public final static int s_no = 2131165471;
    
    /** No limit */
    public final static int s_no_limit = 2131165472;
    
    /** Button: Off */
    public final static int s_off = 2131165473;
    
    /** Button: On */
    public final static int s_on = 2131165474;
    
    /** Settings: Pre-alarm */
    public final static int s_pre_alarm = 2131165475;
    
    /** Pre-alarm: Fade in */
    public final static int s_pre_alarm_fade_in = 2131165476;
    
    /** Pre-alarm: Offset */
    public final static int s_pre_alarm_offset = 2131165477;
    
    /** Pre-alarm: Tone */
    public final static int s_pre_alarm_tone = 2131165478;
    
    /** Pre-alarm: Volume */
    public final static int s_pre_alarm_volume = 2131165479;
    
    /** Settings: Show notification */
    public final static int s_show_notification = 2131165480;
    
    /** Settings: Snooze */
    public final static int s_snooze = 2131165481;
    
    /** Settings: Snooze change */
    public final static int s_snooze_change = 2131165482;
    
    /** Settings: Flip to snooze */
    public final static int s_snooze_flip = 2131165483;
    
    /** Settings: Snooze limit */
    public final static int s_snooze_limit = 2131165484;
    
    /** Settings: Snooze time */
    public final static int s_snooze_time = 2131165485;
    
    /** Settings: Snooze tone */
    public final static int s_snooze_tone = 2131165486;
    
    /** Settings: Alarm tone */
    public final static int s_tone = 2131165487;
    
    /** Tone: Fade in */
    public final static int s_tone_fade_in = 2131165488;
    
    /** Tone: Sound */
    public final static int s_tone_tone = 2131165489;
    
    /** Tone: Volume */
    public final static int s_tone_volume = 2131165490;
    
    /** Tone: Volume (API 23) */
    public final static int s_tone_volume_api23 = 2131165565;
    
    /** Settings: Vibrate pattern */
    public final static int s_vibe_pattern = 2131165491;
    
    /** Vibration */
    public final static int s_vibe_vibration = 2131165492;
    
    /** Volume: Full */
    public final static int s_volume_full = 2131165493;
    
    /** Volume: Very low */
    public final static int s_volume_very_low = 2131165494;
    
    /** Hours abbreviation */
    public final static int s_x_hours_abbreviation = 2131165495;
    
    /** Minutes abbreviation */
    public final static int s_x_minutes_abbreviation = 2131165496;
    
    /** Seconds abbreviation */
    public final static int s_x_seconds_abbreviation = 2131165497;
    
    /** Button: Yes */
    public final static int s_yes = 2131165498;
    
    /**
     * Settings: turn off. Its ID is one below settings_turn_on, even though it is declared first.
     */
    public final static int settings_turn_off = 2131165501;
    
    /**
     * Settings: turn on.
     */
    public final static int settings_turn_on = 2131165502;
    
    /** Settings type: General */
    public final static int settings_type_general = 2131165503;
    
    ////////////////////////////////////////////////////
    // Prompts, text that appears in the app
    ////////////////////////////////////////////////////
    
    /** Section title: first section */
    public final static int title_section1 = 2131165542;
    
    /** Section title: second section */
    public final static int title_section2 = 2131165543;
    
    /** Section title: third section */
    public final static int title_section3 = 2131165544;

    /** Shuffle */
    public final static int shuffle = 2131165504;
    
    /** Group action item: Turn group on */
    public final static int action_group_on = 2131165229;
    
    /** Group action item: Turn group off */
    public final static int action_group_off = 2131165228;
    
    /** Group action item: Rename group */
    public final static int action_group_rename = 2131165230;
    
    /** Alarms menu item: Copy alarm */
    public final static int action_alarms_menu_copy = 2131165221;
    
    /** Alarms menu item: Delete alarm */
    public final static int action_alarms_menu_delete = 2131165222;
    
    /** Alarms menu item: Edit alarm */
    public final static int action_alarms_menu_edit = 2131165223;
    
    /** Alarms menu item: Move alarm */
    public final static int action_alarms_menu_move = 2131165224;
    
    /** Alarms menu item: Alarm time */
    public final static int action_alarms_menu_time = 2131165225;
    
    /** Alarms menu item: Turn off alarm */
    public final static int action_alarms_menu_turn_off = 2131165226;
    
    /** Alarms menu item: Turn on alarm */
    public final static int action_alarms_menu_turn_on = 2131165227;

    /** Alarm: Disable */
    public final static int alarm_disable = 2131165255;
    
    /** Alarm: Every day */
    public final static int alarm_every_day = 2131165257;
    
    /** Alarm extra: challenge */
    public final static int alarm_extra_challenge = 2131165258;
    
    /** Alarm extra: pre-alarm at */
    public final static int alarm_extra_pre_alarm_at = 2131165259;
    
    /** Alarm extra: silent */
    public final static int alarm_extra_silent = 2131165260;
    
    /** Alarm extra: snooze until */
    public final static int alarm_extra_snooze_until = 2131165261;
    
    /** Alarm extra: vibration */
    public final static int alarm_extra_vibration = 2131165262;
    
    /** Alarm extra: volume */
    public final static int alarm_extra_volume = 2131165263;
    
    /** Alarm: My app */
    public final static int alarm_my_app = 2131165267;
    
    /** Alarm: Not set */
    public final static int alarm_not_set = 2131165268;
    
    /** Pull forward function: pulled forward by x */
    public final static int alarm_pulled_forward_by_x = 2131165269;
    
    /** Push back function: pushed back by x */
    public final static int alarm_pushed_back_by_x = 2131165270;
    
    /** Alarm rings in x */
    public final static int alarm_rings_in_x = 2131165273;
    
    /** Alarm set */
    public final static int alarm_set = 2131165274;
    
    /** Alarm skip function: skip */
    public final static int alarm_skip = 2131165276;
    
    /** Alarm skip function: skipped */
    public final static int alarm_skipped = 2131165277;
    
    /** Alarm: Weekdays */
    public final static int alarm_weekdays = 2131165284;
    
    /** Alarm: Weekends */
    public final static int alarm_weekends = 2131165285;
    
    /** Audio category: Alarm */
    public final static int audio_alarm = 2131165292;

    /**
     * Audio category: Alarm, first purchased set.
     */
    public final static int audio_alarm_purchased1 = 2131165293;
    
    /**
     * Audio category: Alarm, second purchased set.
     */
    public final static int audio_alarm_purchased2 = 2131165294;
    
    /** Audio category: Ambient */
    public final static int audio_ambient = 2131165295;
    
    /**
     * Audio category: Ambient, purchased set.
     */
    public final static int audio_ambient_purchased = 2131165296;
    
    /** Audio button: Back to albums */
    public final static int audio_back_to_albums = 2131165297;
    
    /** Audio button: Back to artists */
    public final static int audio_back_to_artists = 2131165298;
    
    /** Audio button: Back to songs */
    public final static int audio_back_to_songs = 2131165299;
    
    /** Audio button: Buy all */
    public final static int audio_buy_all = 2131165300;
    
    /** Audio credits */
    public final static int audio_credits_end = 2131165301;
    
    /**
     * Audio credits: first message part; it is shown with audio_credits_message2.
     */
    public final static int audio_credits_message1 = 2131165302;
    
    /**
     * Audio credits: second message part.
     */
    public final static int audio_credits_message2 = 2131165303;
    
    /**
     * Audio credits: title. The audio_credits_* IDs are consecutive from audio_credits_end.
     */
    public final static int audio_credits_title = 2131165304;
    
    /** Audio button: Listen */
    public final static int audio_listen = 2131165305;
    
    /** Audio category: Music */
    public final static int audio_music = 2131165306;
    
    /** Audio music: Album */
    public final static int audio_music_album = 2131165307;
    
    /** Audio music: All */
    public final static int audio_music_all = 2131165308;
    
    /** Audio music: Artist */
    public final static int audio_music_artist = 2131165309;
    
    /** Audio: Preview song */
    public final static int audio_preview_song = 2131165310;
    
    /** Audio: Shuffle all */
    public final static int audio_shuffle_all = 2131165311;
    
    /** Audio: Stop song */
    public final static int audio_stop_song = 2131165312;
    
    /** Audio: Wait for in-app purchase */
    public final static int audio_wait_for_iap = 2131165313;

    /** Challenge: Fail */
    public final static int challenge_fail = 2131165314;
    
    /** Challenge: Win */
    public final static int challenge_win = 2131165315;
    
    /** Challenge: Win all */
    public final static int challenge_win_all = 2131165316;
    
    /** Challenge: Win of */
    public final static int challenge_win_of = 2131165317;
    
    /** Main view: Change next alarm */
    public final static int clock_change_next_alarm = 2131165319;
    
    /** Main view: Change timer */
    public final static int clock_change_timer = 2131165320;
    
    /** Skip function: Confirm skip */
    public final static int clock_dialog_confirm_skip = 2131165321;
    
    /** Skip function: Remove skip */
    public final static int clock_dialog_remove_skip = 2131165322;
    
    /** Skip function: Remove skip title */
    public final static int clock_dialog_remove_skip_title = 2131165323;
    
    /** Pull forward/push back functions: Remove temporary offset */
    public final static int clock_dialog_remove_temp_offset = 2131165324;
    
    /** Pull forward/push back functions: Remove temporary offset title */
    public final static int clock_dialog_remove_temp_offset_title = 2131165325;
    
    /** Main view: Pull forward */
    public final static int clock_pull_forward = 2131165328;
    
    /** Main view: Pulled forward */
    public final static int clock_pulled_forward = 2131165329;
    
    /** Main view: Push back */
    public final static int clock_push_back = 2131165330;
    
    /** Main view: Pushed back */
    public final static int clock_pushed_back = 2131165331;
    
    /** Main view: Skip */
    public final static int clock_skip = 2131165333;
    
    /** Main view: Skipped */
    public final static int clock_skipped = 2131165334;

    /** Main view: Alarm in x */
    public final static int clock_time_alarm_in_x = 2131165335;
    
    /** Main view: Alarm muted */
    public final static int clock_time_alarm_muted = 2131165336;
    
    /** Main view: No alarms set  */
    public final static int clock_time_no_alarms_set = 2131165337;
    
    /** Date format */
    public final static int date_format = 2131165338;
    
    /** Date format for widget */
    public final static int date_format_widget = 2131165339;
    
    /** Dialog: Alarm off */
    public final static int dialog_alarm_off = 2131165340;
    
    /**
     * Dialog: allow dim, no alarm tone.
     */
    public final static int dialog_allow_dim_no_alarm_tone = 2131165341;
    
    /**
     * Dialog: allow sleep and vibration off, or silence.
     */
    public final static int dialog_allow_sleep_and_vibration_off_or_silence = 2131165342;
    
    /**
     * Dialog: allow sleep or silence.
     */
    public final static int dialog_allow_sleep_or_silence = 2131165343;
    
    /** Dialog: Invalid setting */
    public final static int dialog_invalid_setting = 2131165344;
    
    /** Dialog: Nothing changed */
    public final static int dialog_nothing_changed = 2131165345;

    /** Pull forward function dialog: Reset */
    public final static int dialog_pull_forward_reset = 2131165346;

    /** Push back function dialog: Reset */
    public final static int dialog_push_back_reset = 2131165347;

    /** Dialog: Cancel silence */
    public final static int dialog_silence_cancel = 2131165348;
    
    /** Skip function dialog: Reset */
    public final static int dialog_skipped_reset = 2131165349;
    
    /** Dialog: OK to turn off tone */
    public final static int dialog_tone_off_ok = 2131165351;
    
    /** Dialog: Cancel turn off tone */
    public final static int dialog_tone_off_cancel = 2131165350;
    
    /**
     * Dialog: vibration off or silence.
     */
    public final static int dialog_vibration_off_or_silence = 2131165352;
    
    /** Dialog: Warning */
    public final static int dialog_warning = 2131165353;
    
    /** Error: Audio not found */
    public final static int err_audio_not_found = 2131165354;
    
    /** Error: general message  */
    public final static int err_general = 2131165355;
    
    /** Error: Move one */
    public final static int err_move_one = 2131165356;
    
    /** Error: No flip to snooze */
    public final static int err_no_flip_to_snooze = 2131165357;
    
    /** Error: No shake */
    public final static int err_no_shake = 2131165358;
    
    /** Error: Too many alarms */
    public final static int err_too_many_alarms = 2131165359;
    
    /** Error: Too many alarms (title) */
    public final static int err_too_many_alarms_title = 2131165360;
    
    /** Dialog: Bug report instructions */
    public final static int gen_s_bug_report_instructions = 2131165361;
    
    /** Dialog: Sending bug report */
    public final static int gen_s_sending_bug_report = 2131165362;
    
    /** Dialog: Sending bug report (title) */
    public final static int gen_s_sending_bug_report_title = 2131165363;
    
    /** Help: Theme */
    public final static int help_theme = 2131165378;
    
    /** Icon credits */
    public final static int icon_credits = 2131165564;
    
    /** Insert alarm: copy */
    public final static int insert_alarm_copy = 2131165379;
    
    /** Insert alarm: move */
    public final static int insert_alarm_move = 2131165380;

    /** Minute picker: Set to none */
    public final static int minute_picker_button_set_to_none = 2131165391;
    
    /** Minute picker: Set to x */
    public final static int minute_picker_button_set_to_x = 2131165392;
    
    /** Minute picker title: Pre-alarm */
    public final static int minute_picker_title_pre_alarm = 2131165393;
    
    /** Minute picker title: Pull forward */
    public final static int minute_picker_title_pull_forward = 2131165394;
    
    /** Minute picker title: Push back */
    public final static int minute_picker_title_push_back = 2131165395;
    
    /**
     * Minute picker title: Snooze limit.
     */
    public final static int minute_picker_title_snooze_limit = 2131165396;

    /** Dialog: Mute off */
    public final static int mute_off = 2131165397;
    
    /** Dialog: Mute on */
    public final static int mute_on = 2131165398;
    
    /** Dialog: Mute prompt */
    public final static int mute_prompt = 2131165399;
    
    /** Dialog: Mute title */
    public final static int mute_title = 2131165400;
    
    /** Dialog: My app invalid */
    public final static int my_app_invalid = 2131165401;
    
    /**
     * Dialog: My app invalid (title).
     */
    public final static int my_app_invalid_title = 2131165402;
    
    /** My app loading */
    public final static int my_app_loading = 2131165403;
    
    /**
     * My app loading (title).
     */
    public final static int my_app_loading_title = 2131165404;
    
    /**
     * My app: none selected (title).
     */
    public final static int my_app_none_selected_title = 2131165405;
    
    /** My app selected */
    public final static int my_app_selected = 2131165406;
    
    /** Name picker: alarm */
    public final static int name_picker_alarm = 2131165407;
    
    /** Name picker: group */
    public final static int name_picker_group = 2131165408;

    /** Notification: Alarm at x */
    public final static int notif_alarm_at_x = 2131165424;
    
    /** Notification: Alarm at x tomorrow */
    public final static int notif_alarm_at_x_tomorrow = 2131165425;
    
    /** Notification: Alarm ringing */
    public final static int notif_alarm_ringing = 2131165426;
    
    /** Notification: No alarms set  */
    public final static int notif_no_alarms_set = 2131165427;
    
    /** Purchase widget */
    public final static int purchase_widget = 2131165428;
    
    /**
     * Purchase widget: ask.
     */
    public final static int purchase_widget_ask = 2131165429;
    
    /**
     * Purchase widget: done.
     */
    public final static int purchase_widget_done = 2131165430;

    /**
     * Rating prompt: ask for rating. The ad_* IDs skip 2131165238, so they cannot be reached by
     * adding an offset to this one.
     */
    public final static int ad_ask_for_rating = 2131165232;
    
    /**
     * Rating prompt: happy.
     */
    public final static int ad_ask_for_rating_happy = 2131165233;
    
    /**
     * Rating prompt: happy, prompt user.
     */
    public final static int ad_ask_for_rating_happy_prompt_user = 2131165234;
    
    /**
     * Rating prompt: happy, prompt user (end).
     */
    public final static int ad_ask_for_rating_happy_prompt_user_end = 2131165235;
    
    /**
     * Rating prompt: unhappy.
     */
    public final static int ad_ask_for_rating_unhappy = 2131165236;
    
    /**
     * Rating prompt: unhappy, prompt user.
     */
    public final static int ad_ask_for_rating_unhappy_prompt_user = 2131165237;

    /**
     * Rating prompt: don't ask again.
     */
    public final static int ad_dont_ask_again = 2131165239;
    
    // Dialog: Create calendar
    public final static int create_calendar_message = 2131165216;
    
    // Dialog: Create calendar
    public final static int create_calendar_title = 2131165217;
    
    // Common Google libraries
    public final static int common_google_play_services_api_unavailable_text = 2131165185;
    /**
     * The common_* IDs run consecutively up to common_signin_button_text_long.
     */
    public final static int common_google_play_services_enable_button = 2131165186;
    public final static int common_google_play_services_enable_text = 2131165187;
    public final static int common_google_play_services_enable_title = 2131165188;
    public final static int common_google_play_services_install_button = 2131165189;
    public final static int common_google_play_services_install_text_phone = 2131165190;
    public final static int common_google_play_services_install_text_tablet = 2131165191;
    public final static int common_google_play_services_install_title = 2131165192;
    public final static int common_google_play_services_invalid_account_text = 2131165193;
    public final static int common_google_play_services_invalid_account_title = 2131165194;
    public final static int common_google_play_services_network_error_text = 2131165195;
    public final static int common_google_play_services_network_error_title = 2131165196;
    public final static int common_google_play_services_notification_ticker = 2131165197;
    public final static int common_google_play_services_resolution_required_text = 2131165198;
    public final static int common_google_play_services_resolution_required_title = 2131165199;
    public final static int common_google_play_services_restricted_profile_text = 2131165200;
    public final static int common_google_play_services_restricted_profile_title = 2131165201;
    public final static int common_google_play_services_sign_in_failed_text = 2131165202;
    public final static int common_google_play_services_sign_in_failed_title = 2131165203;
    public final static int common_google_play_services_unknown_issue = 2131165204;
    public final static int common_google_play_services_unsupported_text = 2131165205;
    public final static int common_google_play_services_unsupported_title = 2131165206;
    public final static int common_google_play_services_update_button = 2131165207;
    public final static int common_google_play_services_update_text = 2131165208;
    public final static int common_google_play_services_update_title = 2131165209;
    public final static int common_google_play_services_updating_text = 2131165210;
    public final static int common_google_play_services_updating_title = 2131165211;
    public final static int common_google_play_services_wear_update_text = 2131165212;
    public final static int common_open_on_phone = 2131165213;
    public final static int common_signin_button_text = 2131165214;
    public final static int common_signin_button_text_long = 2131165215;
    
    /**
     * Dialog: store picture (message).
     */
    public final static int store_picture_message = 2131165219;
    
    /**
     * Dialog: store picture (title).
     */
    public final static int store_picture_title = 2131165220;
    
    /** Accept button */
    public final static int accept = 2131165184;
    
    /** Decline button */
    public final static int decline = 2131165218;
    
    /** Tool tones market: instructions */
    public final static int tool_tones_market_instructions = 2131165558;
    
    /** Tool tones market: wrong press */
    public final static int tool_tones_market_wrong_press = 2131165560;
    
    /** Tool no ads: accept */
    public final static int tool_no_ads_accept = 2131165549;
    
    /** Tool no ads: description */
    public final static int tool_no_ads_description = 2131165550;
    
    /** Time picker: Day of week letters */
    public final static int time_picker_friday_letter = 2131165512;
    
    /**
     * Monday letter. The weekday letter IDs follow alphabetical order rather than weekday order,
     * so compute none of them from another.
     */
    public final static int time_picker_monday_letter = 2131165513;
    
    /**
     * Saturday letter.
     */
    public final static int time_picker_saturday_letter = 2131165524;
    
    /**
     * Sunday letter.
     */
    public final static int time_picker_sunday_letter = 2131165535;
    
    /**
     * Thursday letter.
     */
    public final static int time_picker_thursday_letter = 2131165536;
    
    /**
     * Tuesday letter.
     */
    public final static int time_picker_tuesday_letter = 2131165537;
    
    /**
     * Wednesday letter.
     */
    public final static int time_picker_wednesday_letter = 2131165538;

    /** Timer: Ends at */
    public final static int timer_ends_at = 2131165539;
    
    /** Timer: Title */
    public final static int timer_title = 2131165540;
    
    /** Timer: Zero warning */
    public final static int timer_zero_warning = 2131165541;
    
    /** Snooze limit reached */
    public final static int snooze_limit_reached = 2131165505;
    
    /** Send e-mail */
    public final static int send_email = 2131165499;
}
