/*
 * Holds the animation resource ids as public static final ints, so other code can reach them
 * through this class.
 */
package com.ixronix.alarmclocklib;

public final class AnimationIds {
	public final static int plain_fade_in = R.anim.plain_fade_in;
	public final static int plain_fade_out = R.anim.plain_fade_out;
	public final static int settings_slider_set_value = R.anim.settings_slider_set_value;
	/**
	 * The name is used as it stands, and the value is the R id of that same name.
	 */
	public final static int settings_slider_set_value_bugfix = R.anim.settings_slider_set_value_bugfix;
	public final static int shrink_and_back = R.anim.shrink_and_back;
}
