/*
 * Sets up the Helpshift support SDK and opens its conversation, FAQ and rate-app screens. init
 * installs the SDK, sets the UID value as the user identifier and registers a delegate. When a
 * support session ends, or when any rate-alert button is chosen, an "hsclosed" status event goes
 * back to ActionScript through ChampionsExtension.context. That event lets the caller know the
 * support UI has gone away.
 */
package com.pelvavan.extensions.api.helpshift;

import android.app.Activity;

import com.pelvavan.extensions.ChampionsExtension;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.uuid.UID;
import com.helpshift.HSAlertToRateAppListener;
import com.helpshift.Helpshift;

import java.io.File;

public class HelpshiftController {
	
	private static HelpshiftController _instance;
	public static HelpshiftController getInstance() {
		
		if(_instance == null)
			_instance = new HelpshiftController();
		
		return _instance;
	}
	
	/**
	 * key is passed as the API key and id as the app ID, with a fixed domain between them.
	 */
	public void init(Activity activity, String id, String key) {
		Helpshift.install(activity.getApplication(), key, "helpdesk.example", id);
		Helpshift.setUserIdentifier(UID.getUID(activity.getApplicationContext()));
		
		// Only helpshiftSessionEnded does work here; every other callback is left empty.
		Helpshift.setDelegate(new Helpshift.HelpshiftDelegate() {
			
			@Override
			public void displayAttachmentFile(File attachmentFile) { }
			
			@Override
			public void userCompletedCustomerSatisfactionSurvey(int rating, String feedback) { }
			
			@Override
			public void userRepliedToConversation(String newMessage) { }
			
			@Override
			public void newConversationStarted(String newConversationMessage) { }
			
			@Override
			public void helpshiftSessionBegan() { }
			
			@Override
			public void helpshiftSessionEnded() { 
				ChampionsExtension.context.dispatchStatusEventAsync("hsclosed", "hsclosed"); 
			}
			
			@Override
			public void didReceiveNotification(int newMessageCount) { }			
		});
		
		Logger.debug("Helpshift init");
	}
	
	public void showConversation(Activity activity) {
		
		// Exceptions from the SDK are swallowed, so a failed open is still logged as shown.
		try {
			Helpshift.showConversation(activity);
		}
		catch(Exception e) { }
		
		Logger.debug("Show Helpshift conversation");
	}
	
	public void showFAQ(Activity activity) {
		
		try {
			Helpshift.showFAQs(activity);	
		}
		catch(Exception e) { }
		
		Logger.debug("Show Helpshift FAQ");
	}
	
	public void showRating(String cfg) {
		// Whichever button the user picks, the switch only logs it, and the same "hsclosed" event
		// follows, matching the one sent when a session ends.
		Helpshift.showAlertToRateApp(cfg, new HSAlertToRateAppListener() {
		    @Override
		    public void onAction(Helpshift.HS_RATE_ALERT buttonType) {
		        switch (buttonType) {
		            case SUCCESS: 
		                Logger.debug("Success");
		                break;
		            case CLOSE:
		                Logger.debug("Close");
		                break;
		            case FAIL:
		                Logger.debug("Fail");
		                break;
		            case FEEDBACK:
		                Logger.debug("Feedback");
		                break;
		        }
				ChampionsExtension.context.dispatchStatusEventAsync("hsclosed", "hsclosed");
		    }
		});
	}
}
