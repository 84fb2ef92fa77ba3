/*
 * Writes debug lines to Android's log under the one tag ChampionsExtension.
 */
package com.pelvavan.extensions;

import android.util.Log;

public class Logger {
	private static final String TAG = "ChampionsExtension";

	public static void debug(String message) {
		Log.d(TAG, message);
	}
}
