package com.pelvavan.extensions.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from a push notification: keeps its message for GCMController.checkNotifications and
 * brings the app forward.
 */
public class PushHandlerActivity extends Activity {

	/**
	 * Static so it can still be read after this activity has finished; null until a notification
	 * is opened.
	 */
	public static String currentMessage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		currentMessage = getIntent().getStringExtra("message");
		
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// Without a launcher activity the message is still kept, but nothing is brought forward.
		if (launch != null) {
			launch.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(launch);
		}
		
		finish();
	}
}
