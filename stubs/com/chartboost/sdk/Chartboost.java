// Stand-in for the Chartboost ad SDK, with only the calls that ChartboostController makes. It
// shows no ads and reaches no server.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	public static void startWithAppId(Activity activity, String appId, String appSignature) { }

	public static void onCreate(Activity activity) { }

	public static void onResume(Activity activity) { }

	public static void onPause(Activity activity) { }

	public static void onDestroy(Activity activity) { }

	public static void showInterstitial(String location) { }
}
