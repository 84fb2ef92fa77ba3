/*
 * Handles the push-service callbacks. A new registration id is passed to both GCMController and
 * DDNAController. Each incoming message is shown as a notification, and a tap on it opens
 * PushHandlerActivity with the message text. Unregistering and errors are only logged.
 */
package com.pelvavan.extensions.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.activities.PushHandlerActivity;
import com.pelvavan.extensions.api.ddna.DDNAController;

/**
 * Receives the registration ids and messages that FPGBroadcastReceiver hands on.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// This string is handed to GCMBaseIntentService as the sender id to register with.
		super("675111258933");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Logger.debug("GCM registered: " + registrationId);
		GCMController.getInstance().setToken(context, registrationId);
		DDNAController.getInstance().setGCMToken(registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Logger.debug("GCM unregistered: " + registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		Logger.debug("GCM message: " + message);
		
		// A tap on the notification opens PushHandlerActivity with the message.
		Intent open = new Intent(context, PushHandlerActivity.class);
		open.putExtra("message", message);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
		// extras, so a tap always carries the latest message text.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Notification notification = new Notification.Builder(context)
			.setSmallIcon(android.R.drawable.stat_notify_chat)
			.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
			.setContentText(message)
			.setContentIntent(contentIntent)
			.setAutoCancel(true)
			.build();
		
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is fixed at 0, so a new message replaces the previous notification
		// instead of stacking beside it.
		manager.notify(0, notification);
	}

	@Override
	protected void onError(Context context, String errorId) {
		Logger.debug("GCM error: " + errorId);
	}
}
