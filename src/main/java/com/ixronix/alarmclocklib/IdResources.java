/*
 * Holds int constants that identify views and menu actions by number, so code handling a chosen
 * item can compare its id against these names. Like the other classes here it has only static
 * final fields, which Java inlines into their readers at compile time.
 */
package com.ixronix.alarmclocklib;

public final class IdResources {
    /**
     * Fields are sorted by name, not by value; action_time at 2131689763 is the lowest action id
     * and action_pull_forward at 2131689774 the highest.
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
    public static final int adjust_height = 2131689472;
    public static final int adjust_width = 2131689473;
    public static final int auto = 2131689478;
    public static final int dark = 2131689479;
    public static final int icon_only = 2131689475;
    public static final int light = 2131689480;
    public static final int none = 2131689474;
    public static final int standard = 2131689476;
    public static final int wide = 2131689477;
}
