/*
 * Wraps the deltaDNA analytics SDK in a lazily created singleton whose _init flag gates every SDK
 * call. init must run first; until then, start, setGCMToken and stopSession do nothing and
 * getSessionID returns an empty string. start turns on SDK debug mode for non-release builds, then
 * reads the app's version name from the package manager. It passes that version, along with the
 * UID value, to the SDK.
 */
package com.pelvavan.extensions.api.ddna;

import android.app.Activity;
import android.content.Context;

import com.deltadna.android.sdk.DDNA;
import com.pelvavan.extensions.ChampionsExtension;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.uuid.UID;

public class DDNAController {

	/**
	 * Set only by init and never cleared, so calls after stopSession still reach the SDK.
	 */
	private boolean _init = false;
	
	private static DDNAController _instance;
	public static DDNAController getInstance() {
		
		if(_instance == null)
			_instance = new DDNAController();
		
		return _instance;
	}
	
	public void init(Activity activity) {
		DDNA.inst().init(activity.getApplication());
		_init = true;
	}
	
	public void start(Activity activity, String DEBUG_KEY, String DDNA_COLLECT_URL, String DDNA_ENGAGEMENT_URL) {
		
		if(_init) {
			
			if(!ChampionsExtension.release)
				DDNA.inst().settings().setDebugMode(true);

			// Stays empty if the package lookup throws, so start still runs and reports an empty
			// client version.
			String versionName = "";
		    Context context = activity.getApplicationContext();
		    try {
		        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		    }
		    catch (Exception e) {
		    }
			
			
			DDNA.inst().setClientVersion(versionName);
			DDNA.inst().startSDK(DEBUG_KEY, DDNA_COLLECT_URL, DDNA_ENGAGEMENT_URL, UID.getUID(activity.getApplicationContext()));
			
			Logger.debug("DDNA activate");			
		}		
	}
	
	public void setGCMToken(String token) {
		if(_init) {
			DDNA.inst().setAndroidRegistrationID(token);
			Logger.debug("DDNA set token");
		}
	}
	
	public String getSessionID() {
		return _init ? DDNA.inst().sessionID() : "";
	}
	
	public void stopSession() {
		if(_init) {
			
			try {
				DDNA.inst().stopSDK();
			}
			catch(Exception e) {}
		}
	}
	
}
