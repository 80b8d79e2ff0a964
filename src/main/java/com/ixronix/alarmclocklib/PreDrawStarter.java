/*
 * One-shot pre-draw hook that animates a value from host.clockFrame's current height down to 0
 * over 300 ms through a ConfigHeightEvaluator.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

class PreDrawStarter implements ViewTreeObserver.OnPreDrawListener {
    final ActivityAlarmHelper host;
    PreDrawStarter(ActivityAlarmHelper host){
    	this.host=host;
    }
	   @Override
  	  public boolean onPreDraw(){
  		  // Removed first, so later draws never start the animation again.
  		  host.clockFrame.getViewTreeObserver().removeOnPreDrawListener(this);
  		  final ValueAnimator slideAnimator = ValueAnimator.ofObject(new ConfigHeightEvaluator(host,host.clockFrame),
  		          host.clockFrame.getHeight(), 0);
  		  slideAnimator.setDuration(300);
  		  slideAnimator.start();

         // Returning false cancels the current draw pass; the animator drives the frames that
         // follow.
         return false;
     }

}
