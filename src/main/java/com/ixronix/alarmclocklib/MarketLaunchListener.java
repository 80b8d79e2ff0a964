package com.ixronix.alarmclocklib;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// This actually sends the user to the play store
class MarketLaunchListener implements DialogInterface.OnClickListener{
	final RatingHappyListener parent;
	
	MarketLaunchListener(RatingHappyListener r){
		parent = r;
	}
	
	@Override 
	public void onClick(DialogInterface dialog, int which) { 
		switch (which){ 
			// The market URI names this app's own package from the context, so it opens this app's
			// store page.
			case DialogInterface.BUTTON_POSITIVE: 
				//Yes button clicked
				Uri uri = Uri.parse("market://details?id=" + parent.owner.context.getPackageName()); 
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri); 
				parent.activity.startActivity(goToMarket); 
				break; 

			case DialogInterface.BUTTON_NEGATIVE: 
				//No button clicked 
				break; 
		} 
  } 

}
