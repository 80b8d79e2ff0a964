/*
 * Holds one public static final int per named string resource, so other code can refer to a string
 * by field name instead of by a bare number. The class has no methods and no instance fields.
 * Because it is final and declares no constructor, Java gives it an implicit public constructor,
 * but an instance carries no state. Every value is a compile-time constant between 2131165184 and
 * 2131165565, so the 382 fields fill a range of 382 numbers. The fields are declared in
 * alphabetical name order, but the values follow that order only within runs, so neither order can
 * be worked out from the other.
 */
package com.solletor.alarmclock;

/**
 * Resource ids of the app's strings.
 */
public final class StringResources {
    /**
     * accept holds 2131165184, the lowest value in the class. It starts a separate low run,
     * 2131165184 through 2131165220, which only these fields share: accept, the 31 common_ fields,
     * the two create_calendar_ fields, decline and the two store_picture_ fields. Those fields sit
     * at their alphabetical places among all the others, so a field's neighbour in the file does
     * not tell you its neighbour in value.
     */
    public static final int accept = 2131165184;
    /**
     * action_alarms_menu_copy opens the main run. From here to widget_choose_style, the values
     * rise by one per field in declaration order, from 2131165221 to 2131165563, and the count
     * leaves out the low-run fields, icon_credits and s_tone_volume_api23. For example,
     * action_alarms_menu_delete is 2131165221 + 1 = 2131165222. Java accepts two fields with the
     * same value, so nothing in this class stops a number from being repeated.
     */
    public static final int action_alarms_menu_copy = 2131165221;
    public static final int action_alarms_menu_delete = 2131165222;
    public static final int action_alarms_menu_edit = 2131165223;
    public static final int action_alarms_menu_move = 2131165224;
    public static final int action_alarms_menu_time = 2131165225;
    public static final int action_alarms_menu_turn_off = 2131165226;
    public static final int action_alarms_menu_turn_on = 2131165227;
    /**
     * The off/on pairs sort off before on, so each off value is one below its on value:
     * action_group_off is 2131165228 and action_group_on is 2131165229. The same holds for
     * action_alarms_menu_turn_off/turn_on (2131165226/2131165227), mute_off/mute_on
     * (2131165397/2131165398), s_off/s_on (2131165473/2131165474) and
     * settings_turn_off/settings_turn_on (2131165501/2131165502).
     */
    public static final int action_group_off = 2131165228;
    public static final int action_group_on = 2131165229;
    public static final int action_group_rename = 2131165230;
    public static final int ad_adfree = 2131165231;
    public static final int ad_ask_for_rating = 2131165232;
    public static final int ad_ask_for_rating_happy = 2131165233;
    public static final int ad_ask_for_rating_happy_prompt_user = 2131165234;
    public static final int ad_ask_for_rating_happy_prompt_user_end = 2131165235;
    public static final int ad_ask_for_rating_unhappy = 2131165236;
    public static final int ad_ask_for_rating_unhappy_prompt_user = 2131165237;
    public static final int ad_buy_all = 2131165238;
    public static final int ad_dont_ask_again = 2131165239;
    /**
     * Each field is static final and set from a literal, so it is a compile-time constant. Java
     * code that reads one, such as this field's 2131165240, takes the number into its own class
     * when it is built. A changed value here therefore reaches other classes only after they are
     * rebuilt as well.
     */
    public static final int alarm_022706622_inspiring_and_motivating_theme = 2131165240;
    public static final int alarm_023088371_fashion_flash_mob_theme_3 = 2131165241;
    public static final int alarm_023098424_skrillit_knife_party_style_dub = 2131165242;
    public static final int alarm_177904_zagi2_techno_loop = 2131165243;
    public static final int alarm_alarm_tools = 2131165244;
    public static final int alarm_alexberoza_brake_dance_2 = 2131165245;
    public static final int alarm_alexberoza_could_be_2 = 2131165246;
    public static final int alarm_alexberoza_drive = 2131165247;
    public static final int alarm_alexberoza_purple_nurple = 2131165248;
    public static final int alarm_alexberoza_straight_to_the_light_2 = 2131165249;
    public static final int alarm_amazing_symphony = 2131165250;
    public static final int alarm_beepy_tone = 2131165251;
    public static final int alarm_cell_melody = 2131165252;
    public static final int alarm_cell_phone_ring = 2131165253;
    public static final int alarm_clean_beep = 2131165254;
    public static final int alarm_disable = 2131165255;
    public static final int alarm_edit_alarm = 2131165256;
    public static final int alarm_every_day = 2131165257;
    public static final int alarm_extra_challenge = 2131165258;
    public static final int alarm_extra_pre_alarm_at = 2131165259;
    public static final int alarm_extra_silent = 2131165260;
    public static final int alarm_extra_snooze_until = 2131165261;
    public static final int alarm_extra_vibration = 2131165262;
    public static final int alarm_extra_volume = 2131165263;
    public static final int alarm_flip_to_silence = 2131165264;
    public static final int alarm_flip_to_snooze = 2131165265;
    public static final int alarm_la_mezcla_de_rojo = 2131165266;
    public static final int alarm_my_app = 2131165267;
    public static final int alarm_not_set = 2131165268;
    public static final int alarm_pulled_forward_by_x = 2131165269;
    public static final int alarm_pushed_back_by_x = 2131165270;
    public static final int alarm_rings_at = 2131165271;
    public static final int alarm_rings_in = 2131165272;
    public static final int alarm_rings_in_x = 2131165273;
    public static final int alarm_set = 2131165274;
    public static final int alarm_silence = 2131165275;
    public static final int alarm_skip = 2131165276;
    public static final int alarm_skipped = 2131165277;
    public static final int alarm_snooze = 2131165278;
    public static final int alarm_title_basic = 2131165279;
    public static final int alarm_title_gentle = 2131165280;
    public static final int alarm_title_important = 2131165281;
    public static final int alarm_top_mute = 2131165282;
    public static final int alarm_top_settings = 2131165283;
    public static final int alarm_weekdays = 2131165284;
    public static final int alarm_weekends = 2131165285;
    public static final int ambients_000620938_beautiful = 2131165286;
    public static final int ambients_010836782_eternity = 2131165287;
    public static final int ambients_035186694_ambient_dream = 2131165288;
    public static final int ambients_train = 2131165289;
    public static final int ambients_wind_chimes = 2131165290;
    /**
     * app_name, at 2131165291, is 70 places into the main run: 2131165291 - 2131165221 = 70. That
     * matches the 70 main-run fields declared before it, from action_alarms_menu_copy through
     * ambients_wind_chimes.
     */
    public static final int app_name = 2131165291;
    public static final int audio_alarm = 2131165292;
    public static final int audio_alarm_purchased1 = 2131165293;
    public static final int audio_alarm_purchased2 = 2131165294;
    public static final int audio_ambient = 2131165295;
    public static final int audio_ambient_purchased = 2131165296;
    public static final int audio_back_to_albums = 2131165297;
    public static final int audio_back_to_artists = 2131165298;
    public static final int audio_back_to_songs = 2131165299;
    public static final int audio_buy_all = 2131165300;
    public static final int audio_credits_end = 2131165301;
    public static final int audio_credits_message1 = 2131165302;
    public static final int audio_credits_message2 = 2131165303;
    public static final int audio_credits_title = 2131165304;
    public static final int audio_listen = 2131165305;
    public static final int audio_music = 2131165306;
    public static final int audio_music_album = 2131165307;
    public static final int audio_music_all = 2131165308;
    public static final int audio_music_artist = 2131165309;
    public static final int audio_preview_song = 2131165310;
    public static final int audio_shuffle_all = 2131165311;
    public static final int audio_stop_song = 2131165312;
    public static final int audio_wait_for_iap = 2131165313;
    public static final int challenge_fail = 2131165314;
    public static final int challenge_win = 2131165315;
    public static final int challenge_win_all = 2131165316;
    public static final int challenge_win_of = 2131165317;
    public static final int clock_alarm_in_x = 2131165318;
    public static final int clock_change_next_alarm = 2131165319;
    public static final int clock_change_timer = 2131165320;
    public static final int clock_dialog_confirm_skip = 2131165321;
    public static final int clock_dialog_remove_skip = 2131165322;
    public static final int clock_dialog_remove_skip_title = 2131165323;
    public static final int clock_dialog_remove_temp_offset = 2131165324;
    public static final int clock_dialog_remove_temp_offset_title = 2131165325;
    public static final int clock_hour = 2131165326;
    public static final int clock_minute = 2131165327;
    public static final int clock_pull_forward = 2131165328;
    public static final int clock_pulled_forward = 2131165329;
    public static final int clock_push_back = 2131165330;
    public static final int clock_pushed_back = 2131165331;
    public static final int clock_second = 2131165332;
    public static final int clock_skip = 2131165333;
    public static final int clock_skipped = 2131165334;
    public static final int clock_time_alarm_in_x = 2131165335;
    public static final int clock_time_alarm_muted = 2131165336;
    public static final int clock_time_no_alarms_set = 2131165337;
    /**
     * The common_ fields hold 2131165185 through 2131165215 in declaration order, starting one
     * above accept. By name they fall between clock_time_no_alarms_set (2131165337) and
     * date_format (2131165338). Those two stay adjacent in value because these 31 fields are
     * outside the main run.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131165185;
    public static final int common_google_play_services_enable_button = 2131165186;
    public static final int common_google_play_services_enable_text = 2131165187;
    public static final int common_google_play_services_enable_title = 2131165188;
    public static final int common_google_play_services_install_button = 2131165189;
    public static final int common_google_play_services_install_text_phone = 2131165190;
    public static final int common_google_play_services_install_text_tablet = 2131165191;
    public static final int common_google_play_services_install_title = 2131165192;
    public static final int common_google_play_services_invalid_account_text = 2131165193;
    public static final int common_google_play_services_invalid_account_title = 2131165194;
    public static final int common_google_play_services_network_error_text = 2131165195;
    public static final int common_google_play_services_network_error_title = 2131165196;
    public static final int common_google_play_services_notification_ticker = 2131165197;
    public static final int common_google_play_services_resolution_required_text = 2131165198;
    public static final int common_google_play_services_resolution_required_title = 2131165199;
    public static final int common_google_play_services_restricted_profile_text = 2131165200;
    public static final int common_google_play_services_restricted_profile_title = 2131165201;
    public static final int common_google_play_services_sign_in_failed_text = 2131165202;
    public static final int common_google_play_services_sign_in_failed_title = 2131165203;
    public static final int common_google_play_services_unknown_issue = 2131165204;
    public static final int common_google_play_services_unsupported_text = 2131165205;
    public static final int common_google_play_services_unsupported_title = 2131165206;
    public static final int common_google_play_services_update_button = 2131165207;
    public static final int common_google_play_services_update_text = 2131165208;
    public static final int common_google_play_services_update_title = 2131165209;
    public static final int common_google_play_services_updating_text = 2131165210;
    public static final int common_google_play_services_updating_title = 2131165211;
    public static final int common_google_play_services_wear_update_text = 2131165212;
    public static final int common_open_on_phone = 2131165213;
    public static final int common_signin_button_text = 2131165214;
    public static final int common_signin_button_text_long = 2131165215;
    /**
     * create_calendar_message and create_calendar_title continue the low run at 2131165216 and
     * 2131165217, right after common_signin_button_text_long (2131165215). decline follows at
     * 2131165218, even though in the file it is declared after date_format_widget (2131165339).
     */
    public static final int create_calendar_message = 2131165216;
    public static final int create_calendar_title = 2131165217;
    public static final int date_format = 2131165338;
    public static final int date_format_widget = 2131165339;
    public static final int decline = 2131165218;
    public static final int dialog_alarm_off = 2131165340;
    public static final int dialog_allow_dim_no_alarm_tone = 2131165341;
    public static final int dialog_allow_sleep_and_vibration_off_or_silence = 2131165342;
    public static final int dialog_allow_sleep_or_silence = 2131165343;
    public static final int dialog_invalid_setting = 2131165344;
    public static final int dialog_nothing_changed = 2131165345;
    public static final int dialog_pull_forward_reset = 2131165346;
    public static final int dialog_push_back_reset = 2131165347;
    public static final int dialog_silence_cancel = 2131165348;
    public static final int dialog_skipped_reset = 2131165349;
    public static final int dialog_tone_off_cancel = 2131165350;
    public static final int dialog_tone_off_ok = 2131165351;
    public static final int dialog_vibration_off_or_silence = 2131165352;
    public static final int dialog_warning = 2131165353;
    public static final int err_audio_not_found = 2131165354;
    public static final int err_general = 2131165355;
    public static final int err_move_one = 2131165356;
    public static final int err_no_flip_to_snooze = 2131165357;
    public static final int err_no_shake = 2131165358;
    public static final int err_too_many_alarms = 2131165359;
    public static final int err_too_many_alarms_title = 2131165360;
    public static final int gen_s_bug_report_instructions = 2131165361;
    public static final int gen_s_sending_bug_report = 2131165362;
    public static final int gen_s_sending_bug_report_title = 2131165363;
    /**
     * group_1 to group_4 hold 2131165364 to 2131165367, so group_1 + 3 equals group_4 here. Any
     * such offset arithmetic depends on these fields staying consecutive, and nothing in this
     * class enforces that.
     */
    public static final int group_1 = 2131165364;
    public static final int group_2 = 2131165365;
    public static final int group_3 = 2131165366;
    public static final int group_4 = 2131165367;
    public static final int happy_005766813_sunny_side = 2131165368;
    public static final int happy_alexberoza_in_peace_1 = 2131165369;
    public static final int happy_alexberoza_the_new_music_1 = 2131165370;
    public static final int happy_alexberoza_winter_sunlight_1 = 2131165371;
    public static final int happy_bach_cello_suite_no_1 = 2131165372;
    public static final int happy_boccherini = 2131165373;
    public static final int happy_happy_melody = 2131165374;
    public static final int happy_kid_laughing_mike_koenig = 2131165375;
    public static final int help_intro = 2131165376;
    public static final int help_new_alarm = 2131165377;
    public static final int help_theme = 2131165378;
    /**
     * icon_credits, at 2131165564, sits by name between help_theme (2131165378) and
     * insert_alarm_copy (2131165379). It is outside the main run, which is why those two
     * neighbours are consecutive. It holds the second-highest value; only s_tone_volume_api23 is
     * higher.
     */
    public static final int icon_credits = 2131165564;
    public static final int insert_alarm_copy = 2131165379;
    public static final int insert_alarm_move = 2131165380;
    public static final int loud_air_horn = 2131165381;
    public static final int loud_british_police_thecristi95 = 2131165382;
    public static final int loud_future_alarm_clock = 2131165383;
    public static final int loud_heavy_metal_2 = 2131165384;
    public static final int loud_one_million_alarm_clocks = 2131165385;
    public static final int loud_shotgun = 2131165386;
    public static final int loud_siren_noise_kevangc = 2131165387;
    public static final int loud_sounds_of_war_odd_fox = 2131165388;
    public static final int loud_standard_alarm_clock_unclekornicob = 2131165389;
    public static final int loud_tornado_siren_delilah = 2131165390;
    public static final int minute_picker_button_set_to_none = 2131165391;
    public static final int minute_picker_button_set_to_x = 2131165392;
    public static final int minute_picker_title_pre_alarm = 2131165393;
    public static final int minute_picker_title_pull_forward = 2131165394;
    public static final int minute_picker_title_push_back = 2131165395;
    public static final int minute_picker_title_snooze_limit = 2131165396;
    public static final int mute_off = 2131165397;
    public static final int mute_on = 2131165398;
    public static final int mute_prompt = 2131165399;
    public static final int mute_title = 2131165400;
    public static final int my_app_invalid = 2131165401;
    public static final int my_app_invalid_title = 2131165402;
    public static final int my_app_loading = 2131165403;
    public static final int my_app_loading_title = 2131165404;
    public static final int my_app_none_selected_title = 2131165405;
    public static final int my_app_selected = 2131165406;
    public static final int name_picker_alarm = 2131165407;
    public static final int name_picker_group = 2131165408;
    public static final int nature_231755_naturenutt_lake_waves_2014 = 2131165409;
    public static final int nature_fire = 2131165410;
    public static final int nature_frogs_lisa_redfern = 2131165411;
    public static final int nature_rain_falling_in_the_gutter = 2131165412;
    public static final int nature_rainforest_ambience_glorysunz = 2131165413;
    public static final int nature_rainsticks = 2131165414;
    public static final int nature_soundsthunder = 2131165415;
    public static final int nature_summer_rain_and_tunders = 2131165416;
    /**
     * Alphabetical order puts each template's desc field just before its title field, so for n
     * from 1 to 3 the desc is 2131165415 + 2n and the title is 2131165416 + 2n. For n = 2 that
     * gives 2131165419 and 2131165420, matching new_alarm_template_2_desc and
     * new_alarm_template_2_title. The formula holds only while these six fields stay consecutive.
     */
    public static final int new_alarm_template_1_desc = 2131165417;
    public static final int new_alarm_template_1_title = 2131165418;
    public static final int new_alarm_template_2_desc = 2131165419;
    public static final int new_alarm_template_2_title = 2131165420;
    public static final int new_alarm_template_3_desc = 2131165421;
    public static final int new_alarm_template_3_title = 2131165422;
    public static final int new_alarm_title = 2131165423;
    public static final int notif_alarm_at_x = 2131165424;
    public static final int notif_alarm_at_x_tomorrow = 2131165425;
    public static final int notif_alarm_ringing = 2131165426;
    public static final int notif_no_alarms_set = 2131165427;
    public static final int purchase_widget = 2131165428;
    public static final int purchase_widget_ask = 2131165429;
    public static final int purchase_widget_done = 2131165430;
    public static final int s_24_hour_clock = 2131165431;
    public static final int s_24_hour_clock_off = 2131165432;
    public static final int s_24_hour_clock_on = 2131165433;
    public static final int s_24_hour_clock_system = 2131165434;
    public static final int s_advanced = 2131165435;
    public static final int s_advanced_display = 2131165436;
    public static final int s_advanced_display_off = 2131165437;
    public static final int s_advanced_display_on = 2131165438;
    public static final int s_advanced_duration = 2131165439;
    public static final int s_app = 2131165440;
    public static final int s_app_color = 2131165441;
    public static final int s_app_icon = 2131165442;
    public static final int s_app_view_size = 2131165443;
    public static final int s_app_view_size_compact = 2131165444;
    public static final int s_app_view_size_normal = 2131165445;
    public static final int s_app_view_size_x_large = 2131165446;
    public static final int s_audio_credits = 2131165447;
    public static final int s_bug_report = 2131165448;
    public static final int s_disabled = 2131165449;
    public static final int s_enabled = 2131165450;
    public static final int s_first_day_of_week = 2131165451;
    public static final int s_game = 2131165452;
    public static final int s_game_diff = 2131165453;
    /**
     * s_game_diff_1 to s_game_diff_4 run from 2131165454 to 2131165457, and s_game_length_1 to
     * s_game_length_3 run from 2131165459 to 2131165461. The numeric suffix and the value rise
     * together only within each group, because s_game_length takes 2131165458 between them.
     */
    public static final int s_game_diff_1 = 2131165454;
    public static final int s_game_diff_2 = 2131165455;
    public static final int s_game_diff_3 = 2131165456;
    public static final int s_game_diff_4 = 2131165457;
    public static final int s_game_length = 2131165458;
    public static final int s_game_length_1 = 2131165459;
    public static final int s_game_length_2 = 2131165460;
    public static final int s_game_length_3 = 2131165461;
    public static final int s_game_test = 2131165462;
    public static final int s_game_type = 2131165463;
    public static final int s_game_type_addition = 2131165464;
    public static final int s_game_type_equation = 2131165465;
    public static final int s_game_type_memory = 2131165466;
    public static final int s_gen_set_my_app = 2131165467;
    public static final int s_group = 2131165468;
    public static final int s_group_none = 2131165469;
    public static final int s_name = 2131165470;
    public static final int s_no = 2131165471;
    public static final int s_no_limit = 2131165472;
    public static final int s_off = 2131165473;
    public static final int s_on = 2131165474;
    public static final int s_pre_alarm = 2131165475;
    public static final int s_pre_alarm_fade_in = 2131165476;
    public static final int s_pre_alarm_offset = 2131165477;
    public static final int s_pre_alarm_tone = 2131165478;
    public static final int s_pre_alarm_volume = 2131165479;
    public static final int s_show_notification = 2131165480;
    public static final int s_snooze = 2131165481;
    public static final int s_snooze_change = 2131165482;
    public static final int s_snooze_flip = 2131165483;
    public static final int s_snooze_limit = 2131165484;
    public static final int s_snooze_time = 2131165485;
    public static final int s_snooze_tone = 2131165486;
    public static final int s_tone = 2131165487;
    public static final int s_tone_fade_in = 2131165488;
    public static final int s_tone_tone = 2131165489;
    public static final int s_tone_volume = 2131165490;
    /**
     * s_tone_volume_api23 holds 2131165565, the highest value in the class. Its alphabetical
     * neighbours, s_tone_volume (2131165490) and s_vibe_pattern (2131165491), stay consecutive
     * because this field is outside the main run.
     */
    public static final int s_tone_volume_api23 = 2131165565;
    public static final int s_vibe_pattern = 2131165491;
    public static final int s_vibe_vibration = 2131165492;
    public static final int s_volume_full = 2131165493;
    public static final int s_volume_very_low = 2131165494;
    public static final int s_x_hours_abbreviation = 2131165495;
    public static final int s_x_minutes_abbreviation = 2131165496;
    public static final int s_x_seconds_abbreviation = 2131165497;
    public static final int s_yes = 2131165498;
    public static final int send_email = 2131165499;
    public static final int settings_apply = 2131165500;
    public static final int settings_turn_off = 2131165501;
    public static final int settings_turn_on = 2131165502;
    public static final int settings_type_general = 2131165503;
    public static final int shuffle = 2131165504;
    public static final int snooze_limit_reached = 2131165505;
    /**
     * store_picture_message and store_picture_title, at 2131165219 and 2131165220, close the low
     * run. The next value up is action_alarms_menu_copy at 2131165221.
     */
    public static final int store_picture_message = 2131165219;
    public static final int store_picture_title = 2131165220;
    /**
     * In every time_picker_ pair below ending in 1 and 2, the second value is the first plus one.
     * For example, time_picker_alarm_text1 is 2131165506 and time_picker_alarm_text2 is
     * 2131165507, and time_picker_pre_alarm_line1 is 2131165514 and time_picker_pre_alarm_line2 is
     * 2131165515.
     */
    public static final int time_picker_alarm_text1 = 2131165506;
    public static final int time_picker_alarm_text2 = 2131165507;
    public static final int time_picker_ends_in_line1 = 2131165508;
    public static final int time_picker_ends_in_line2 = 2131165509;
    public static final int time_picker_ends_in_none_line1 = 2131165510;
    public static final int time_picker_ends_in_none_line2 = 2131165511;
    /**
     * The day-letter fields follow name order, not week order: friday 2131165512, monday
     * 2131165513, saturday 2131165524, sunday 2131165535, thursday 2131165536, tuesday 2131165537,
     * wednesday 2131165538. Code that picks a letter for a weekday cannot add a day index to one
     * base value; it needs each field named on its own.
     */
    public static final int time_picker_friday_letter = 2131165512;
    public static final int time_picker_monday_letter = 2131165513;
    public static final int time_picker_pre_alarm_line1 = 2131165514;
    public static final int time_picker_pre_alarm_line2 = 2131165515;
    public static final int time_picker_pre_alarm_none_line1 = 2131165516;
    public static final int time_picker_pre_alarm_none_line2 = 2131165517;
    public static final int time_picker_pull_forward_line1 = 2131165518;
    public static final int time_picker_pull_forward_line2 = 2131165519;
    public static final int time_picker_push_back_line1 = 2131165520;
    public static final int time_picker_push_back_line2 = 2131165521;
    public static final int time_picker_push_pull_none_line1 = 2131165522;
    public static final int time_picker_push_pull_none_line2 = 2131165523;
    public static final int time_picker_saturday_letter = 2131165524;
    public static final int time_picker_set = 2131165525;
    public static final int time_picker_snooze_limit_line1 = 2131165526;
    public static final int time_picker_snooze_limit_line2 = 2131165527;
    public static final int time_picker_snooze_limit_none_line1 = 2131165528;
    public static final int time_picker_snooze_limit_none_line2 = 2131165529;
    public static final int time_picker_str_alarm = 2131165530;
    /**
     * time_picker_str_am and time_picker_str_pm are adjacent at 2131165531 and 2131165532, since
     * no other name sorts between them.
     */
    public static final int time_picker_str_am = 2131165531;
    public static final int time_picker_str_pm = 2131165532;
    public static final int time_picker_str_pre_alarm = 2131165533;
    public static final int time_picker_str_snooze_limit = 2131165534;
    public static final int time_picker_sunday_letter = 2131165535;
    public static final int time_picker_thursday_letter = 2131165536;
    public static final int time_picker_tuesday_letter = 2131165537;
    public static final int time_picker_wednesday_letter = 2131165538;
    public static final int timer_ends_at = 2131165539;
    public static final int timer_title = 2131165540;
    public static final int timer_zero_warning = 2131165541;
    /**
     * title_section1 to title_section3 hold 2131165542 to 2131165544, one per suffix step.
     */
    public static final int title_section1 = 2131165542;
    public static final int title_section2 = 2131165543;
    public static final int title_section3 = 2131165544;
    public static final int tool_adfree_description = 2131165545;
    public static final int tool_adfree_title = 2131165546;
    public static final int tool_buy_all_description = 2131165547;
    public static final int tool_buy_all_title = 2131165548;
    public static final int tool_no_ads_accept = 2131165549;
    public static final int tool_no_ads_description = 2131165550;
    public static final int tool_no_ads_title = 2131165551;
    public static final int tool_price_add_in = 2131165552;
    public static final int tool_price_for_everything = 2131165553;
    public static final int tool_price_free_previews = 2131165554;
    public static final int tool_timer_description = 2131165555;
    public static final int tool_timer_title = 2131165556;
    public static final int tool_tones_market_description = 2131165557;
    public static final int tool_tones_market_instructions = 2131165558;
    public static final int tool_tones_market_title = 2131165559;
    public static final int tool_tones_market_wrong_press = 2131165560;
    public static final int tool_widget_description = 2131165561;
    public static final int tool_widget_title = 2131165562;
    /**
     * widget_choose_style is the last field declared and ends the main run at 2131165563. Even so,
     * two fields declared earlier, icon_credits and s_tone_volume_api23, hold the higher values
     * 2131165564 and 2131165565.
     */
    public static final int widget_choose_style = 2131165563;
}
