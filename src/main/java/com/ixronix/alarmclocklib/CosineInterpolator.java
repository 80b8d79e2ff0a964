package com.ixronix.alarmclocklib;

import android.view.animation.Interpolator;

/**
 * Eases animation input along half a cosine wave, so output runs from 0 to 1, slow at both ends.
 */
class CosineInterpolator implements Interpolator { 
	  
      final ViewClock clock;
	  public CosineInterpolator(ViewClock clock){
		  this.clock=clock;
		  // -1 marks that no earlier progress exists, so input is used unscaled.
		  clock.prevProgress=-1f;
	  }
	  @Override
	  public float getInterpolation(float input) { 
		  float fraction;
		  float returnFloat;
		  if (clock.prevProgress>-1f){
			  // Maps the remaining range from prevProgress to 1 onto 0 to 1; e.g. prevProgress 0.5
			  // and input 0.75 give fraction 0.5 and output 0.5.
			  fraction=(input-clock.prevProgress)/(1f-clock.prevProgress);
		  }else{
			  fraction=input;
		  }
		  returnFloat=(float) (-Math.cos(fraction * Math.PI) + 1.0) / 2f;
	      return(returnFloat);
	  }
	}
