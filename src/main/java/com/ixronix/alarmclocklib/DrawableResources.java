/*
 * Holds int constants that name drawable images by a fixed number, so other code can pass a number
 * rather than a string to choose an image. The class has only static final fields and no methods
 * or state, so nothing here runs or changes at runtime. Each value is a compile-time constant,
 * which Java copies into every class that reads it, so changing a number here reaches other
 * classes only after they are recompiled.
 */
package com.ixronix.alarmclocklib;

/**
 * Declared final, so it cannot be subclassed; callers read its fields statically by class name.
 */
public final class DrawableResources {
    /**
     * Every value in this class is distinct; keep it so when adding a field, because code that
     * switches on these numbers cannot tell apart two names that share one.
     */
    public static final int clock_circle_black = 2130837610;
    public static final int common_full_open_on_phone = 2130837611;
    /**
     * The sign-in button entries come in sets of five: a base name, then disabled, focused, normal
     * and pressed, each one above the last, e.g. the dark icon set runs from 2130837612 to
     * 2130837616.
     */
    public static final int common_google_signin_btn_icon_dark = 2130837612;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837613;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837614;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837615;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837616;
    public static final int common_google_signin_btn_icon_light = 2130837617;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837618;
    public static final int common_google_signin_btn_icon_light_focused = 2130837619;
    public static final int common_google_signin_btn_icon_light_normal = 2130837620;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837621;
    /**
     * The text sets follow the icon sets without a gap, dark before light, running from 2130837622
     * to 2130837631.
     */
    public static final int common_google_signin_btn_text_dark = 2130837622;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837623;
    public static final int common_google_signin_btn_text_dark_focused = 2130837624;
    public static final int common_google_signin_btn_text_dark_normal = 2130837625;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837626;
    public static final int common_google_signin_btn_text_light = 2130837627;
    public static final int common_google_signin_btn_text_light_disabled = 2130837628;
    public static final int common_google_signin_btn_text_light_focused = 2130837629;
    public static final int common_google_signin_btn_text_light_normal = 2130837630;
    public static final int common_google_signin_btn_text_light_pressed = 2130837631;
    public static final int common_ic_googleplayservices = 2130837632;
    /**
     * This second family repeats the same icon and text, dark and light layout from 2130837633 to
     * 2130837652, so every value from clock_circle_black down to here is one unbroken run of
     * consecutive numbers.
     */
    public static final int common_plus_signin_btn_icon_dark = 2130837633;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837634;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837635;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837636;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837637;
    public static final int common_plus_signin_btn_icon_light = 2130837638;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837639;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837640;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837641;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837642;
    public static final int common_plus_signin_btn_text_dark = 2130837643;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837644;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837645;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837646;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837647;
    public static final int common_plus_signin_btn_text_light = 2130837648;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837649;
    public static final int common_plus_signin_btn_text_light_focused = 2130837650;
    public static final int common_plus_signin_btn_text_light_normal = 2130837651;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837652;
    /**
     * The numbers jump here: ic_launcher is 24 above the entry before it, so the remaining fields
     * are outside the consecutive run.
     */
    public static final int ic_launcher = 2130837676;
    public static final int menu_add = 2130837715;
    public static final int menu_copy = 2130837716;
    /**
     * The number 2130837717, between menu_copy and menu_mute_off, is not used by any field in this
     * class.
     */
    public static final int menu_mute_off = 2130837718;
    public static final int menu_settings = 2130837719;
}
