/*
 * On every animator frame, applies the animated value as text colour to the row's days and title
 * text. The animator must produce Integer values or the cast fails.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;

class TextColorUpdateListener implements ValueAnimator.AnimatorUpdateListener{
	final AlarmListAdapter owner;
	final AlarmViewHolder row;
	TextColorUpdateListener(AlarmListAdapter parent,AlarmViewHolder rowParam){
		owner=parent;
		row=rowParam;
	}
	@Override
    public void onAnimationUpdate(ValueAnimator animation) {
    	row.daysText.setTextColor((Integer)animation.getAnimatedValue());
    	row.titleText.setTextColor((Integer)animation.getAnimatedValue());
	}    	
}
