/*
 * Holds color resource ids as public static final ints. Each value is read from R when the class
 * initializes, so it matches the id of the same name in that build. The groups are theme pairs, a
 * grey pair, power-state colors and sign-in button text colors.
 */
package com.ixronix.alarmclocklib;

public final class ColorIds {
	/**
	 * Each theme color comes as a dark and a light entry: blue, green, orange, purple and red.
	 */
	public final static int color_blue_dark = R.color.color_blue_dark;
	public final static int color_blue_light = R.color.color_blue_light;
	
	public final static int color_green_dark = R.color.color_green_dark;
	public final static int color_green_light = R.color.color_green_light;
	
	public final static int color_orange_dark = R.color.color_orange_dark;
	public final static int color_orange_light = R.color.color_orange_light;
	
	public final static int color_purple_dark = R.color.color_purple_dark;
	public final static int color_purple_light = R.color.color_purple_light;
	
	public final static int color_red_dark = R.color.color_red_dark;
	public final static int color_red_light = R.color.color_red_light;
	
	/**
	 * The grey dark and light pair has no theme prefix.
	 */
	public final static int grey_dark = R.color.grey_dark;
	public final static int grey_light = R.color.grey_light;
	
	/**
	 * There are four power-state ids, named for all off, off, on and skipped.
	 */
	public final static int power_all_off = R.color.power_all_off;
	public final static int power_off = R.color.power_off;
	public final static int power_on = R.color.power_on;
	public final static int power_skipped = R.color.power_skipped;

	
	/**
	 * These sign-in button text colors are exposed under the same names as their R entries, with a
	 * dark and a light set and default, disabled, focused and pressed variants.
	 */
	public final static int common_google_signin_btn_text_dark = R.color.common_google_signin_btn_text_dark;
	public final static int common_google_signin_btn_text_dark_default = R.color.common_google_signin_btn_text_dark_default;
	public final static int common_google_signin_btn_text_dark_disabled = R.color.common_google_signin_btn_text_dark_disabled;
	public final static int common_google_signin_btn_text_dark_focused = R.color.common_google_signin_btn_text_dark_focused;
	public final static int common_google_signin_btn_text_dark_pressed = R.color.common_google_signin_btn_text_dark_pressed;
	public final static int common_google_signin_btn_text_light = R.color.common_google_signin_btn_text_light;
	public final static int common_google_signin_btn_text_light_default = R.color.common_google_signin_btn_text_light_default;
	public final static int common_google_signin_btn_text_light_disabled = R.color.common_google_signin_btn_text_light_disabled;
	public final static int common_google_signin_btn_text_light_focused = R.color.common_google_signin_btn_text_light_focused;
	public final static int common_google_signin_btn_text_light_pressed = R.color.common_google_signin_btn_text_light_pressed;
	/**
	 * The plus sign-in set repeats the same dark and light variant layout as the google sign-in
	 * set above.
	 */
	public final static int common_plus_signin_btn_text_dark = R.color.common_plus_signin_btn_text_dark;
	public final static int common_plus_signin_btn_text_dark_default = R.color.common_plus_signin_btn_text_dark_default;
	public final static int common_plus_signin_btn_text_dark_disabled = R.color.common_plus_signin_btn_text_dark_disabled;
	public final static int common_plus_signin_btn_text_dark_focused = R.color.common_plus_signin_btn_text_dark_focused;
	public final static int common_plus_signin_btn_text_dark_pressed = R.color.common_plus_signin_btn_text_dark_pressed;
	public final static int common_plus_signin_btn_text_light = R.color.common_plus_signin_btn_text_light;
	public final static int common_plus_signin_btn_text_light_default = R.color.common_plus_signin_btn_text_light_default;
	public final static int common_plus_signin_btn_text_light_disabled = R.color.common_plus_signin_btn_text_light_disabled;
	public final static int common_plus_signin_btn_text_light_focused = R.color.common_plus_signin_btn_text_light_focused;
	public final static int common_plus_signin_btn_text_light_pressed = R.color.common_plus_signin_btn_text_light_pressed;
}
