/*
 * Handles the yes and no buttons of the feedback dialog. Yes opens an email chooser pre-filled for
 * feedback, and no does nothing.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;
import android.content.Intent;

//////////// EmailFeedbackListener ///////////

class EmailFeedbackListener implements DialogInterface.OnClickListener{
	final RatingUnhappyListener parent;
	
	EmailFeedbackListener(RatingUnhappyListener r){
		parent = r;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) { 
           switch (which){ 
           case DialogInterface.BUTTON_POSITIVE: 
                 //Yes button clicked
        	   Intent email = new Intent(Intent.ACTION_SEND);
        	   // The recipients array holds the feedback address followed by an empty string.
        	   email.putExtra(Intent.EXTRA_EMAIL, new String[]{LayoutIds.feedbackEmail, ""});		
        	   email.putExtra(Intent.EXTRA_SUBJECT, LayoutIds.appName + " User Feedback");
        	   email.setType("text/plain");
        	   // The chooser is started from the listener's activity, and its title comes from the
        	   // owner's context string resource.
        	   parent.activity.startActivity(Intent.createChooser(email, parent.owner.context.getString(StringResources2.send_email)));
              
                 break; 

           // The negative button, and any other button value, falls through with no action.
           case DialogInterface.BUTTON_NEGATIVE: 
                 //No button clicked 
                 break; 
           } 
     } 

}
