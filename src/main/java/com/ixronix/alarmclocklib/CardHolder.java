/*
 * Per-tile data kept in each tile's view tag: the grid position that taps are matched against, and
 * the front and back images.
 */
package com.ixronix.alarmclocklib;

import android.widget.ImageView;

class CardHolder {
	final SequenceChallengeDialog owner;
	int position;
	ImageView frontImage;
	ImageView backImage;

	public CardHolder(SequenceChallengeDialog owner, int position, ImageView frontImage, ImageView backImage) {
		this.owner = owner;
		this.position = position;
		this.frontImage = frontImage;
		this.backImage = backImage;
	}
}
