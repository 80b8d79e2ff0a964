/*
 * Maps view names to int IDs held as public static final compile-time constants, so callers can
 * use them as case labels and pass them wherever an int ID is taken. The class holds no state or
 * methods, and because it is final it cannot be subclassed. Its 303 constants are listed by name,
 * not by value. The values run from 2131689472 (adjust_height) to 2131689774
 * (action_pull_forward), a span of exactly 303 numbers. Many related views take neighbouring
 * values, and the comments below give the value order and offsets within those groups.
 */
package com.solletor.alarmclock;

public final class ViewIds
{
   /**
    * FrameLayout1 is listed first because uppercase letters sort before lowercase. Its value,
    * 2131689570, falls inside the audio_picker run, between the values ending 569 and 571.
    */
   public static final int FrameLayout1 = 2131689570;
   /**
    * The twelve action_* values are consecutive, 2131689763 to 2131689774. In value order they run
    * time, edit, onoff, copy, move, delete, group_on, group_off, group_rename, skip, push_back,
    * pull_forward. They hold the top of this class's range, so a value above 2131689774 cannot
    * clash with a constant here.
    */
   public static final int action_copy = 2131689766;
   public static final int action_delete = 2131689768;
   public static final int action_edit = 2131689764;
   public static final int action_group_off = 2131689770;
   public static final int action_group_on = 2131689769;
   public static final int action_group_rename = 2131689771;
   public static final int action_move = 2131689767;
   public static final int action_onoff = 2131689765;
   public static final int action_pull_forward = 2131689774;
   public static final int action_push_back = 2131689773;
   public static final int action_skip = 2131689772;
   public static final int action_time = 2131689763;
   /**
    * adjust_height and adjust_width take the two lowest values. Together with none, icon_only,
    * standard, wide, auto, dark and light, they fill 2131689472 to 2131689480 in that order.
    */
   public static final int adjust_height = 2131689472;
   public static final int adjust_width = 2131689473;
   /**
    * Values 2131689481 to 2131689503 form the alarm_* run, which starts at alarm_layout. The run
    * also holds layoutGOIJIOJ (2131689487) and textView3 (2131689502), which are listed elsewhere
    * by name.
    */
   public static final int alarm_ad = 2131689488;
   public static final int alarm_ad_banner = 2131689497;
   public static final int alarm_ad_off = 2131689503;
   /**
    * Buttons and separators alternate: alarm_button_n is 2131689490 + 2(n - 1), and its separator
    * is one more. So alarm_button_3 is 2131689494 and alarm_button_3_seperator is 2131689495.
    * alarm_button_4 (2131689496) is followed directly by alarm_ad_banner, since there is no fourth
    * separator constant.
    */
   public static final int alarm_button_1 = 2131689490;
   public static final int alarm_button_1_seperator = 2131689491;
   public static final int alarm_button_2 = 2131689492;
   public static final int alarm_button_2_seperator = 2131689493;
   public static final int alarm_button_3 = 2131689494;
   public static final int alarm_button_3_seperator = 2131689495;
   public static final int alarm_button_4 = 2131689496;
   public static final int alarm_disable = 2131689486;
   /**
    * Under alarm_house_ad (2131689498), the house ad views run back, title, description at
    * 2131689499, 2131689500 and 2131689501, although title is listed after description.
    */
   public static final int alarm_house_ad = 2131689498;
   public static final int alarm_house_ad_back = 2131689499;
   public static final int alarm_house_ad_description = 2131689501;
   public static final int alarm_house_ad_title = 2131689500;
   public static final int alarm_layout = 2131689481;
   public static final int alarm_name = 2131689484;
   public static final int alarm_name_back = 2131689483;
   public static final int alarm_name_layout = 2131689482;
   /**
    * The alarm_settings_* values span 2131689527 to 2131689538 in the order expand, time,
    * settings, group, group_name, tone, tone_name, copy, cut, delete. imageView5 (2131689531) and
    * imageView6 (2131689534) are interleaved just before group_name and tone_name.
    */
   public static final int alarm_settings_copy = 2131689536;
   public static final int alarm_settings_cut = 2131689537;
   public static final int alarm_settings_delete = 2131689538;
   public static final int alarm_settings_expand = 2131689527;
   public static final int alarm_settings_group = 2131689530;
   public static final int alarm_settings_group_name = 2131689532;
   public static final int alarm_settings_settings = 2131689529;
   public static final int alarm_settings_time = 2131689528;
   public static final int alarm_settings_tone = 2131689533;
   public static final int alarm_settings_tone_name = 2131689535;
   public static final int alarm_small_buttons = 2131689489;
   public static final int alarm_snooze = 2131689485;
   /**
    * alarms_alarm_time_hr, alarms_alarm_time_min and alarms_alarm_am_pm are consecutive at
    * 2131689515 to 2131689517, right after layoutTime (2131689514). The main alarms_alarm run
    * starts at layoutAlarmFrame (2131689504) and ends at alarms_alarm_insert (2131689526).
    */
   public static final int alarms_alarm_am_pm = 2131689517;
   public static final int alarms_alarm_back_hilight = 2131689508;
   public static final int alarms_alarm_date = 2131689522;
   public static final int alarms_alarm_extra = 2131689520;
   public static final int alarms_alarm_group_name = 2131689540;
   public static final int alarms_alarm_group_name_layout = 2131689505;
   /**
    * layout2, group_name and group_overflow sit apart from the rest of the alarms_alarm run, at
    * 2131689539 to 2131689541, after the alarm_settings values. alarms_alarm_group_name_layout
    * (2131689505) is 34 below layout2.
    */
   public static final int alarms_alarm_group_name_layout2 = 2131689539;
   public static final int alarms_alarm_group_overflow = 2131689541;
   public static final int alarms_alarm_icon = 2131689518;
   public static final int alarms_alarm_insert = 2131689526;
   public static final int alarms_alarm_insert_bottom = 2131689524;
   public static final int alarms_alarm_insert_layout = 2131689525;
   public static final int alarms_alarm_insert_settings = 2131689523;
   /**
    * alarms_alarm_insert_top (2131689506) is far from the other insert views. Those run
    * insert_settings, insert_bottom, insert_layout, insert at 2131689523 to 2131689526.
    */
   public static final int alarms_alarm_insert_top = 2131689506;
   public static final int alarms_alarm_main_layout = 2131689507;
   public static final int alarms_alarm_name = 2131689512;
   public static final int alarms_alarm_popup_anchor = 2131689511;
   public static final int alarms_alarm_settings_info = 2131689521;
   public static final int alarms_alarm_time_hr = 2131689515;
   public static final int alarms_alarm_time_min = 2131689516;
   public static final int alarms_alarm_to_settings = 2131689509;
   public static final int alarms_alarm_toggle = 2131689519;
   public static final int alarms_help_overlay = 2131689547;
   /**
    * Both parallax pairs put the cover one above its parallax view: alarms_parallax is 2131689542
    * with its cover at 2131689543, and tools_parallax is 2131689741 with its cover at 2131689742.
    */
   public static final int alarms_parallax = 2131689542;
   public static final int alarms_parallax_cover = 2131689543;
   public static final int alarms_top_mute = 2131689550;
   public static final int alarms_top_new = 2131689546;
   public static final int alarms_top_new_layout = 2131689545;
   public static final int alarms_top_settings = 2131689551;
   public static final int audio_picker_blank_space = 2131689576;
   public static final int audio_picker_cat_back = 2131689554;
   public static final int audio_picker_cat_layout_horiz = 2131689558;
   public static final int audio_picker_cat_layout_vert = 2131689556;
   public static final int audio_picker_cat_scoll_container = 2131689553;
   /**
    * The audio_picker views fill 2131689552 to 2131689578, shared with layoutOIJOIJ,
    * layoutIOIOJOIJ, view1, layoutOOOE and FrameLayout1. In each category pair the scroll view is
    * one below its layout: vertical at 2131689555/2131689556 and horizontal at
    * 2131689557/2131689558.
    */
   public static final int audio_picker_cat_scroll_horiz = 2131689557;
   public static final int audio_picker_cat_scroll_vert = 2131689555;
   public static final int audio_picker_catagory_back = 2131689566;
   public static final int audio_picker_catagory_icon = 2131689567;
   public static final int audio_picker_catagory_subtext = 2131689569;
   public static final int audio_picker_catagory_text = 2131689568;
   public static final int audio_picker_list = 2131689560;
   public static final int audio_picker_listen = 2131689578;
   public static final int audio_picker_playable_back = 2131689571;
   public static final int audio_picker_playable_play = 2131689572;
   public static final int audio_picker_playable_text = 2131689573;
   public static final int audio_picker_purchase = 2131689577;
   public static final int audio_picker_sub_layout = 2131689561;
   public static final int audio_picker_sub_name = 2131689562;
   public static final int audio_picker_subcat_back = 2131689574;
   public static final int audio_picker_subcat_text = 2131689575;
   public static final int audio_picker_sublist = 2131689564;
   public static final int auto = 2131689478;
   /**
    * card11 to card55 form a five-by-five set of consecutive values in which the first digit steps
    * by five. Card rc is 2131689604 + 5(r - 1) + (c - 1), so card34 is 2131689604 + 10 + 3 =
    * 2131689617. The set ends at card55 (2131689628), one below challenge_memory_card_back.
    */
   public static final int card11 = 2131689604;
   public static final int card12 = 2131689605;
   public static final int card13 = 2131689606;
   public static final int card14 = 2131689607;
   public static final int card15 = 2131689608;
   public static final int card21 = 2131689609;
   public static final int card22 = 2131689610;
   public static final int card23 = 2131689611;
   public static final int card24 = 2131689612;
   public static final int card25 = 2131689613;
   public static final int card31 = 2131689614;
   public static final int card32 = 2131689615;
   public static final int card33 = 2131689616;
   public static final int card34 = 2131689617;
   public static final int card35 = 2131689618;
   public static final int card41 = 2131689619;
   public static final int card42 = 2131689620;
   public static final int card43 = 2131689621;
   public static final int card44 = 2131689622;
   public static final int card45 = 2131689623;
   public static final int card51 = 2131689624;
   public static final int card52 = 2131689625;
   public static final int card53 = 2131689626;
   public static final int card54 = 2131689627;
   public static final int card55 = 2131689628;
   /**
    * The three answer digits run by place value, 100s, 10s, 1s, at 2131689584 to 2131689586.
    * challenge_math_keypad follows at 2131689587, and then the keypad keys.
    */
   public static final int challenge_math_answer_100s = 2131689584;
   public static final int challenge_math_answer_10s = 2131689585;
   public static final int challenge_math_answer_1s = 2131689586;
   public static final int challenge_math_back = 2131689579;
   public static final int challenge_math_button_back = 2131689600;
   public static final int challenge_math_button_text = 2131689601;
   public static final int challenge_math_keypad = 2131689587;
   public static final int challenge_math_layout = 2131689580;
   public static final int challenge_math_question = 2131689582;
   public static final int challenge_math_text = 2131689581;
   public static final int challenge_memory_back = 2131689602;
   public static final int challenge_memory_card_back = 2131689629;
   public static final int challenge_memory_card_front = 2131689630;
   public static final int challenge_memory_layout = 2131689603;
   /**
    * clock_back opens a run at 2131689631 through clock_view, next, skip, weekday, date and
    * gradient. The run continues with layoutTTT, layout_relative_frame, pager, layoutGOIGG,
    * main_overlay and main_popup, up to 2131689644.
    */
   public static final int clock_back = 2131689631;
   public static final int clock_date = 2131689637;
   public static final int clock_gradient = 2131689638;
   public static final int clock_next = 2131689634;
   public static final int clock_skip = 2131689635;
   public static final int clock_view = 2131689633;
   public static final int clock_weekday = 2131689636;
   public static final int dark = 2131689479;
   public static final int icon_only = 2131689475;
   public static final int imageView = 2131689755;
   public static final int imageView1 = 2131689549;
   public static final int imageView3 = 2131689759;
   public static final int imageView5 = 2131689531;
   public static final int imageView6 = 2131689534;
   public static final int ivEFOIJ = 2131689729;
   public static final int layoutAlarmFrame = 2131689504;
   public static final int layoutEEFFE = 2131689745;
   public static final int layoutEGUYE = 2131689704;
   public static final int layoutGOIGG = 2131689642;
   public static final int layoutGOIJIOJ = 2131689487;
   public static final int layoutGOIJRGGG = 2131689727;
   public static final int layoutIII = 2131689677;
   public static final int layoutIJIJIJ = 2131689694;
   public static final int layoutIJIJJI = 2131689713;
   public static final int layoutIOIOJOIJ = 2131689559;
   public static final int layoutIOOIJOIJ = 2131689513;
   public static final int layoutJIOIJOIJ = 2131689703;
   public static final int layoutKKM = 2131689744;
   public static final int layoutMNMV = 2131689728;
   public static final int layoutOIJ = 2131689708;
   public static final int layoutOIJE = 2131689583;
   public static final int layoutOIJGG = 2131689671;
   public static final int layoutOIJGGE = 2131689653;
   public static final int layoutOIJOIFFF = 2131689652;
   public static final int layoutOIJOIJ = 2131689552;
   public static final int layoutOIJOIJE = 2131689510;
   public static final int layoutOIOIJIOJ = 2131689647;
   public static final int layoutOOOE = 2131689565;
   public static final int layoutRR = 2131689632;
   public static final int layoutTTT = 2131689639;
   public static final int layoutTime = 2131689514;
   public static final int layoutWEROIJ = 2131689730;
   public static final int layout_days = 2131689724;
   public static final int layout_relative_frame = 2131689640;
   public static final int light = 2131689480;
   public static final int line = 2131689706;
   public static final int main_overlay = 2131689643;
   public static final int main_popup = 2131689644;
   /**
    * The math keys at 2131689588 to 2131689599 run in value order 1, 2, 3, ok, 4, 5, 6, back, 7,
    * 8, 9, 0, so they cannot be reached as math0 plus a digit. For d from 1 to 9 the value is
    * 2131689588 + (d - 1) + (d - 1) / 3 with integer division; for example, math7 gives 2131689588
    * + 6 + 2 = 2131689596.
    */
   public static final int math0 = 2131689599;
   public static final int math1 = 2131689588;
   public static final int math2 = 2131689589;
   public static final int math3 = 2131689590;
   public static final int math4 = 2131689592;
   public static final int math5 = 2131689593;
   public static final int math6 = 2131689594;
   public static final int math7 = 2131689596;
   public static final int math8 = 2131689597;
   public static final int math9 = 2131689598;
   public static final int mathback = 2131689595;
   public static final int mathok = 2131689591;
   /**
    * Several screens put the back view one below their layout: minute_picker at
    * 2131689645/2131689646, name_picker at 2131689654/2131689655, new_alarm at
    * 2131689659/2131689660, popup at 2131689669/2131689670, and challenge_math at
    * 2131689579/2131689580.
    */
   public static final int minute_picker_back = 2131689645;
   public static final int minute_picker_button = 2131689651;
   public static final int minute_picker_circle = 2131689649;
   public static final int minute_picker_layout = 2131689646;
   public static final int minute_picker_title = 2131689648;
   public static final int name_picker_back = 2131689654;
   public static final int name_picker_edit = 2131689658;
   public static final int name_picker_layout = 2131689655;
   public static final int name_picker_subtitle = 2131689657;
   public static final int name_picker_title = 2131689656;
   public static final int new_alarm_back = 2131689659;
   /**
    * new_alarm_item_n is 2131689661 + n for n from 1 to 4, so new_alarm_item_3 is 2131689664.
    * new_alarm_prompt takes 2131689661 itself, and item_pic, item_title and item_desc follow at
    * 2131689666 to 2131689668.
    */
   public static final int new_alarm_item_1 = 2131689662;
   public static final int new_alarm_item_2 = 2131689663;
   public static final int new_alarm_item_3 = 2131689664;
   public static final int new_alarm_item_4 = 2131689665;
   public static final int new_alarm_item_desc = 2131689668;
   public static final int new_alarm_item_pic = 2131689666;
   public static final int new_alarm_item_title = 2131689667;
   public static final int new_alarm_layout = 2131689660;
   public static final int new_alarm_prompt = 2131689661;
   public static final int none = 2131689474;
   public static final int pager = 2131689641;
   public static final int popup_back = 2131689669;
   public static final int popup_graphic = 2131689672;
   public static final int popup_layout = 2131689670;
   public static final int popup_negative = 2131689674;
   public static final int popup_posative = 2131689675;
   public static final int popup_stop = 2131689676;
   public static final int popup_text = 2131689673;
   public static final int setting_graphic_edit = 2131689683;
   /**
    * setting_graphic_edit_n is 2131689683 + n for n from 1 to 6, so edit_6 is 2131689689. In the
    * same way, setting_text_edit_1 is setting_text_edit plus one, 2131689702.
    */
   public static final int setting_graphic_edit_1 = 2131689684;
   public static final int setting_graphic_edit_2 = 2131689685;
   public static final int setting_graphic_edit_3 = 2131689686;
   public static final int setting_graphic_edit_4 = 2131689687;
   public static final int setting_graphic_edit_5 = 2131689688;
   public static final int setting_graphic_edit_6 = 2131689689;
   /**
    * setting_graphic and setting_text order their views alike: line, layout, view, view_title,
    * view_setting, edit. Graphic runs 2131689678 to 2131689683 and text runs 2131689695 to
    * 2131689701, except that setting_text_slider (2131689697) sits between layout and view.
    */
   public static final int setting_graphic_layout = 2131689679;
   public static final int setting_graphic_line = 2131689678;
   public static final int setting_graphic_view = 2131689680;
   public static final int setting_graphic_view_setting = 2131689682;
   public static final int setting_graphic_view_title = 2131689681;
   /**
    * setting_header_layout_back (2131689690) is one below setting_header_layout, and the title and
    * switch follow at 2131689692 and 2131689693.
    */
   public static final int setting_header_layout = 2131689691;
   public static final int setting_header_layout_back = 2131689690;
   public static final int setting_header_switch = 2131689693;
   public static final int setting_header_title = 2131689692;
   public static final int setting_text_edit = 2131689701;
   public static final int setting_text_edit_1 = 2131689702;
   public static final int setting_text_layout = 2131689696;
   public static final int setting_text_line = 2131689695;
   public static final int setting_text_slider = 2131689697;
   public static final int setting_text_view = 2131689698;
   public static final int setting_text_view_setting = 2131689700;
   public static final int setting_text_view_title = 2131689699;
   public static final int settings_list = 2131689544;
   public static final int settings_name = 2131689707;
   public static final int settings_set_button = 2131689705;
   public static final int shadow = 2131689650;
   public static final int standard = 2131689476;
   public static final int textView = 2131689753;
   public static final int textView1 = 2131689548;
   public static final int textView2 = 2131689756;
   public static final int textView3 = 2131689502;
   public static final int textView4 = 2131689760;
   public static final int textView5 = 2131689762;
   public static final int time_picker_circle_ampm = 2131689719;
   /**
    * The time picker run spans 2131689709 (time_picker_circle_back) to 2131689726
    * (time_picker_set). It includes layoutIJIJJI, then view3 at 2131689721 below view2 at
    * 2131689722, and layout_days at 2131689724 just before time_picker_circle_days.
    */
   public static final int time_picker_circle_back = 2131689709;
   public static final int time_picker_circle_bottom = 2131689723;
   public static final int time_picker_circle_days = 2131689725;
   /**
    * In value order the time views run digit1, digit2, colon, digit3, digit4 (2131689714 to
    * 2131689718), with ampm at 2131689719. less (2131689712) and more (2131689720) bracket them.
    * The name listing puts digit_colon after digit4 even though its value lies between digit2 and
    * digit3.
    */
   public static final int time_picker_circle_digit1 = 2131689714;
   public static final int time_picker_circle_digit2 = 2131689715;
   public static final int time_picker_circle_digit3 = 2131689717;
   public static final int time_picker_circle_digit4 = 2131689718;
   public static final int time_picker_circle_digit_colon = 2131689716;
   public static final int time_picker_circle_front = 2131689711;
   public static final int time_picker_circle_less = 2131689712;
   public static final int time_picker_circle_more = 2131689720;
   public static final int time_picker_circle_view = 2131689710;
   public static final int time_picker_set = 2131689726;
   /**
    * timer_back (2131689731) follows layoutGOIJRGGG, layoutMNMV, ivEFOIJ and layoutWEROIJ at
    * 2131689727 to 2131689730. The timer views then run back, view, front, ends_at, bottom,
    * settings, start, reset, up to 2131689738.
    */
   public static final int timer_back = 2131689731;
   public static final int timer_bottom = 2131689735;
   public static final int timer_ends_at = 2131689734;
   public static final int timer_front = 2131689733;
   public static final int timer_reset = 2131689738;
   public static final int timer_settings = 2131689736;
   public static final int timer_start = 2131689737;
   public static final int timer_view = 2131689732;
   public static final int toast_layout_root = 2131689739;
   public static final int toast_layout_text = 2131689740;
   public static final int tools_parallax = 2131689741;
   public static final int tools_parallax_cover = 2131689742;
   public static final int tools_settings_list = 2131689743;
   /**
    * tools_tool_back_hilight (2131689746) is followed by title, price and description at
    * 2131689747 to 2131689749.
    */
   public static final int tools_tool_back_hilight = 2131689746;
   public static final int tools_tool_description = 2131689749;
   public static final int tools_tool_price = 2131689748;
   public static final int tools_tool_title = 2131689747;
   public static final int view1 = 2131689563;
   public static final int view2 = 2131689722;
   public static final int view3 = 2131689721;
   public static final int wide = 2131689477;
   public static final int widget_back = 2131689750;
   /**
    * The widget_config_n values are not evenly spaced: 2131689754, 2131689757, 2131689758 and
    * 2131689761. textView, imageView, textView2, imageView3, textView4 and textView5 sit between
    * and after them, so no single offset from widget_config_1 gives the others.
    */
   public static final int widget_config_1 = 2131689754;
   public static final int widget_config_2 = 2131689757;
   public static final int widget_config_3 = 2131689758;
   public static final int widget_config_4 = 2131689761;
   public static final int widget_purchase = 2131689752;
   public static final int widget_text = 2131689751;
}
