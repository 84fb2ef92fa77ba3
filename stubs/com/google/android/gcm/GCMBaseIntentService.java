// Stand-in for Google's GCM client library: the app's service base, which stores the id that the
// push service answers with and hands each registration change and message to the app.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	@Override
	protected final void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		
		// Errors go straight to onError here, where GCM's library first retries
		// SERVICE_NOT_AVAILABLE.
		if (GCMRegistrar.INTENT_REGISTRATION.equals(intent.getAction())) {
			String registrationId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			
			if (registrationId != null) {
				GCMRegistrar.setRegistrationId(context, registrationId);
				onRegistered(context, registrationId);
			}
			else if (intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED) != null)
				onUnregistered(context, GCMRegistrar.setRegistrationId(context, ""));
			else
				onError(context, intent.getStringExtra(GCMRegistrar.EXTRA_ERROR));
		}
		else if (GCMRegistrar.INTENT_RECEIVE.equals(intent.getAction()))
			onMessage(context, intent);
	}
}
