/*
 * Gives press feedback on a picker icon and triggers the row's action. A down event dims the icon
 * to 15% opacity and marks the view "DOWN". An up event on a view so marked runs the action. Up,
 * cancel or the shared touchCancelled flag then fades the icon back out over 50 ms.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class TouchFeedbackListener implements View.OnTouchListener {
	final ActionAdapter adapter;
	final ImageView imageView;
	final int position;

	TouchFeedbackListener(final ActionAdapter adapter, final ImageView imageView, int  position) {
		super();
		this.adapter = adapter;
		this.imageView = imageView;
		this.position = position;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final boolean res;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ActionAdapter.touchCancelled = false;
			v.setTag("DOWN");
			imageView.setAlpha(0.15F);
			// Returning true for the down event makes the view receive the following move, up and
			// cancel events.
			res = true;
		}
		else {
			if ((event.getAction() == MotionEvent.ACTION_UP)
					&& ((String) v.getTag()).equals("DOWN")) {
				adapter.performAction(position);
			}
			// A view tagged "CANCEL" keeps its dimmed look; any other tagged view is faded and
			// re-tagged "UP", so a second up does not repeat the action.
			if ((v != null) && (v.getTag() != null)
					&& !((String) v.getTag()).equals("CANCEL")
					&& 
					((event.getAction() == MotionEvent.ACTION_UP)
							|| (event.getAction() == MotionEvent.ACTION_CANCEL) || ActionAdapter.touchCancelled)) {
				v.setTag("UP");
				imageView
						.animate()
						.alpha(0.00F)
						.setDuration(50)
						.start();
				ActionAdapter.touchCancelled = false;
			}
			res = false;
		}
		return res;
	}
}
