/*
 * Keeps the push registration token in a lazily created singleton and reports it to the extension
 * context as "pushtoken" events. register either requests registration or forwards an already
 * cached id to DDNAController. setToken persists later tokens under "android_push_token", and
 * unregister clears that stored copy.
 */
package com.pelvavan.extensions.gcm;

import android.content.Context;

import com.pelvavan.extensions.ChampionsExtension;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.activities.PushHandlerActivity;
import com.pelvavan.extensions.api.ddna.DDNAController;
import com.pelvavan.extensions.storage.Storage;
import com.google.android.gcm.GCMRegistrar;

public class GCMController {
	private String _token = null;
	private static GCMController _instance  = null;
	
	public static GCMController getInstance() {
		if (_instance == null)
			_instance = new GCMController();	
		
		return _instance;
	}
	
	public void register(Context context) {
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		_token = GCMRegistrar.getRegistrationId(context);
		Logger.debug("token from getRegistrationId = " + _token);
		
		// An empty id means there is no cached registration, so a registration request is sent and
		// no event is dispatched here.
		if (_token.equals("")) {
			GCMRegistrar.register(context, "675111258933");
		} else {
			GCMRegistrar.setRegisteredOnServer(context, true);
			DDNAController.getInstance().setGCMToken(_token);
			ChampionsExtension.context.dispatchStatusEventAsync("pushtoken", (_token != null) ? _token : "");
			
		}
	}
	
	public void unregister(Context context) {
		GCMRegistrar.unregister(context);
		Storage.setString(context, "android_push_token", "");
	}
	
	public void checkNotifications() {
		Logger.debug("Checking notifications");
		ChampionsExtension.context.dispatchStatusEventAsync("notification", (PushHandlerActivity.currentMessage != null) ? PushHandlerActivity.currentMessage : "");
		
		// Clearing after dispatch reports each message once; a second call sends an empty string.
		PushHandlerActivity.currentMessage = null;
	}
	
	
	// so that we can access it from anywhere
	public String getToken() {
		return (_token != null) ? _token : "yougoofedandroidstyle";
	}
	
	public void setToken(Context context, String t) {
		_token = t;
		
		if (_token != null) {
			String oldToken = Storage.getString(context, "android_push_token");
			
			// Comparing with the stored copy stops a repeated delivery of the same token from
			// dispatching again. After unregister the stored value is empty, so the next token
			// counts as new.
			if (oldToken == null || !_token.equals(oldToken) ) {
				// there is a new token so write it to the device and send it back
				Logger.debug("Device has new token");
				Storage.setString(context, "android_push_token", _token);
				
				if (ChampionsExtension.context != null)
					ChampionsExtension.context.dispatchStatusEventAsync("pushtoken", (_token != null) ? _token : "");
			}
		}
	}
}
