// Stand-in for Google's GCM client library, which also plays the push service's part: register
// makes a new registration id and unregister drops it, each answered with the REGISTRATION
// broadcast that the service would send to the app.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	static final String INTENT_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String INTENT_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";
	static final String EXTRA_ERROR = "error";

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	/**
	 * Accepts every device here, while GCM's throws UnsupportedOperationException where the device
	 * cannot use it.
	 */
	public static void checkDevice(Context context) { }

	// The app must declare a receiver for the service's REGISTRATION broadcast.
	public static void checkManifest(Context context) {
		Intent intent = new Intent(INTENT_REGISTRATION).setPackage(context.getPackageName());
		if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty())
			throw new IllegalStateException("No receiver for " + INTENT_REGISTRATION);
	}

	public static String getRegistrationId(Context context) {
		return getPreferences(context).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		answer(context, EXTRA_REGISTRATION_ID, UUID.randomUUID().toString());
	}

	// The stored id is cleared when the service's answer reaches GCMBaseIntentService.
	public static void unregister(Context context) {
		answer(context, EXTRA_UNREGISTERED, context.getPackageName());
	}

	/**
	 * The flag is dropped here, unlike GCM's, which stores it.
	 */
	public static void setRegisteredOnServer(Context context, boolean flag) { }

	static String setRegistrationId(Context context, String regId) {
		String oldRegId = getRegistrationId(context);
		getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
		return oldRegId;
	}

	private static void answer(Context context, String extra, String value) {
		Intent intent = new Intent(INTENT_REGISTRATION).setPackage(context.getPackageName());
		intent.addCategory(context.getPackageName());
		context.sendBroadcast(intent.putExtra(extra, value));
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
