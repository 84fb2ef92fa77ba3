// Stand-in for the deltaDNA analytics SDK, with only the calls that DDNAController makes. It sends
// nothing: startSDK starts a session with a new id, and stopSDK ends it.
package com.deltadna.android.sdk;

import android.app.Application;

import java.util.UUID;

public class DDNA {

	public static class Settings {
		public void setDebugMode(boolean debugMode) { }
	}

	private static DDNA _instance;

	private final Settings _settings = new Settings();
	private Application _application;
	private String _sessionId;

	public static DDNA inst() {
		if (_instance == null)
			_instance = new DDNA();
		return _instance;
	}

	public void init(Application application) {
		_application = application;
	}

	public Settings settings() {
		return _settings;
	}

	public void setClientVersion(String clientVersion) { }

	public void startSDK(String environmentKey, String collectURL, String engageURL, String userID) {
		if (_application == null)
			throw new IllegalStateException("DDNA is not initialised");
		_sessionId = UUID.randomUUID().toString();
	}

	public void setAndroidRegistrationID(String registrationId) { }

	public String sessionID() {
		return _sessionId;
	}

	public void stopSDK() {
		_sessionId = null;
	}
}
