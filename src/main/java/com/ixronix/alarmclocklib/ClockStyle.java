/*
 * Value holder for one theme with public, mutable fields that the constructor fills from its
 * arguments. hands keeps the caller's array reference, so later changes to that array show through
 * every holder of this style.
 */
package com.ixronix.alarmclocklib;

/**
 * One clock theme from the app config. Colours are colour resource ids, buttonBackground and
 * buttonIcon drawable ids; actionBarAlpha dims the action bar while the theme shows.
 */
public class ClockStyle {
	public ClockStyle(ClockHandData[] hands, int centerColor, float centerRadius, int textColor,
			ClockFaceType faceType, ClockPart face, int secondaryColor, int backgroundColor,
			int buttonBackground, int buttonIcon, boolean actionBarAlpha) {
		this.hands = hands;
		this.centerColor = centerColor;
		this.centerRadius = centerRadius;
		this.textColor = textColor;
		this.faceType = faceType;
		this.face = face;
		this.backgroundColor = backgroundColor;
		this.buttonBackground = buttonBackground;
		this.buttonIcon = buttonIcon;
		this.actionBarAlpha = actionBarAlpha;
	}

	public ClockHandData[] hands;
	public int centerColor;
	/**
	 * centerRadius is the one float; faceType picks one of the ClockFaceType values.
	 */
	public float centerRadius;
	public int textColor;
	public ClockFaceType faceType;
	public ClockPart face;
	public int backgroundColor;
	public int buttonBackground;
	public int buttonIcon;
	public boolean actionBarAlpha;
}
