/*
 * On touch down it starts a press animation and records the start x, and each move sets
 * disableClock progress to the finger position. On release, a rightward swipe longer than 30% of
 * the view width posts a DismissAlarmRunnable 100 ms later, subject to a timing check against the
 * last alarm broadcast. A short swipe or any other action resets the progress and the start.
 */
package com.ixronix.alarmclocklib;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe-to-dismiss for the ringing alarm screen. The start x of the gesture is kept in
 * ActivityAlarmHelper.swipeStartX, and -1 there means no swipe is in progress.
 */
class SwipeTouchListener implements View.OnTouchListener {
	
	final ActivityAlarmHelper owner;
	
	SwipeTouchListener(final ActivityAlarmHelper owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // user starts touching screen
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            owner.disableClock.animatePress((int)event.getX(), 100);
            ActivityAlarmHelper.swipeStartX = (int) event.getX();

        // user moves finger
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            owner.disableClock.setProgress((int)event.getX());

        // user lifts finger
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // if swipe past 30%, turn off
            int swipeLength = (int) event.getX() - ActivityAlarmHelper.swipeStartX;
            
            // Example: with a width of 1000 the threshold is 300, so moving from 100 to 450 (350)
            // dismisses. A leftward swipe is negative and never passes.
            if (swipeLength > (v.getWidth() * 30 / 100)) {

                Runnable runnable = new DismissAlarmRunnable(this);

                long lastAlarmBroadcastMillis = Long.valueOf(AppContext.store.generalSettings.getValue(GeneralSettingKey.lastAlarmBroadcastMillis.ordinal()));
                // The dismiss goes ahead when now is past the last broadcast time, or when that
                // time is more than 2000 ms in the future. It is skipped only when the broadcast
                // time lies 0 to 2000 ms ahead.
                if (
                        (lastAlarmBroadcastMillis - System.currentTimeMillis() > 2000) ||
                        (System.currentTimeMillis() > lastAlarmBroadcastMillis)
                    ) {
                    owner.disableClock.animateRelease((int)event.getX(), 500);
                    // The handler is created on first use and kept on the owner for later swipes.
                    if (owner.handler==null) {
                        owner.handler = new Handler();
                    }
                    owner.handler.postDelayed(runnable, 100);
                }

            } else {
                ActivityAlarmHelper.swipeStartX = -1;
                owner.disableClock.resetProgress();
            }
        } else {
            ActivityAlarmHelper.swipeStartX = -1;
            owner.disableClock.resetProgress();
        }

        // Returning true consumes ACTION_DOWN, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

}
