/*
 * Holds four consecutive menu ID constants, 2131623936 to 2131623939, in name order.
 */
package com.solletor.alarmclock;

public final class MenuIds
{
   public static final int alarm_menu = 2131623936;
   public static final int alarm_menu_off = 2131623937;
   public static final int group_menu = 2131623938;
   public static final int skip_menu = 2131623939;
}
