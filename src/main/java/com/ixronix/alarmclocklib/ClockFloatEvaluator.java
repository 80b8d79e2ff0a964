/*
 * Float evaluator that also drives a ViewClock redraw: each evaluation stores the fraction in the
 * clock's progress field and invalidates the clock so it repaints.
 */
package com.ixronix.alarmclocklib;

import android.animation.FloatEvaluator;

class ClockFloatEvaluator extends FloatEvaluator {
	
	final ViewClock clock;
	
	ClockFloatEvaluator(ViewClock clock){
		this.clock=clock;
	}
    
    public Float evaluate(float fraction, Number startValue, Number endValue){
  	  Float returnFloat=super.evaluate(fraction, startValue, endValue);
  	  clock.progress=fraction;
  	  clock.invalidate();
  	  return(returnFloat);
    }
}
