/*
 * Immutable popup content: the constructor copies every argument except owner and the two reserved
 * ints into final fields. A HelpFragment therefore cannot change after creation and holds no
 * reference to its PopupManager. The fields are package-private, so only classes in this package
 * read them.
 */
package com.ixronix.alarmclocklib;

import android.view.View;

/**
 * What a DialogPopup shows: title, up to three buttons with their listeners, and an icon. A null
 * text or an iconResId of 0 hides that view. The two ints after the icon are not read (callers
 * pass 0).
 */
public class HelpFragment {
	public HelpFragment(PopupManager owner, AdType type, String title, String firstButtonText,
			String secondButtonText, String thirdButtonText, int iconResId, int reserved1, int reserved2,
			View.OnClickListener firstButtonListener, View.OnClickListener secondButtonListener,
			View.OnClickListener thirdButtonListener) {
		this.type = type;
		this.title = title;
		this.firstButtonText = firstButtonText;
		this.secondButtonText = secondButtonText;
		this.thirdButtonText = thirdButtonText;
		this.iconResId = iconResId;
		this.firstButtonListener = firstButtonListener;
		this.secondButtonListener = secondButtonListener;
		this.thirdButtonListener = thirdButtonListener;
	}

	/**
	 * type is kept as given; nothing here reads it.
	 */
	final AdType type;
	final String title;
	final String firstButtonText;
	final String secondButtonText;
	final String thirdButtonText;
	final int iconResId;
	final View.OnClickListener firstButtonListener;
	final View.OnClickListener secondButtonListener;
	final View.OnClickListener thirdButtonListener;
}
