// Stand-in for the Tapjoy SDK's entry point, with only the calls that TJController makes. It
// reaches no server: connecting succeeds for an app id.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

	private static boolean _connected = false;

	public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
		_connected = sdkKey != null && !sdkKey.isEmpty();
		if (_connected)
			listener.onConnectSuccess();
		else
			listener.onConnectFailure();
		return _connected;
	}

	static boolean isConnected() {
		return _connected;
	}

	public static void onActivityStart(android.app.Activity activity) { }

	public static void onActivityStop(android.app.Activity activity) { }

	public static void actionComplete(String actionID) { }
}
