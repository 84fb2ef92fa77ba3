// Stand-in for the Helpshift support SDK, with only the calls that HelpshiftController makes. It
// shows no screen: showing the conversation or the FAQ begins and ends a session on the delegate,
// and the rating alert is closed at once, as the real ones report when their screen has gone.
package com.helpshift;

import android.app.Activity;
import android.app.Application;

import java.io.File;

public class Helpshift {

	public enum HS_RATE_ALERT { SUCCESS, FEEDBACK, CLOSE, FAIL }

	public interface HelpshiftDelegate {
		void helpshiftSessionBegan();

		void helpshiftSessionEnded();

		void newConversationStarted(String newConversationMessage);

		void userRepliedToConversation(String newMessage);

		void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

		void displayAttachmentFile(File attachmentFile);

		void didReceiveNotification(int newMessageCount);
	}

	private static String _appId;
	private static HelpshiftDelegate _delegate;

	/**
	 * Only the app id is kept, while the real SDK uses the key and domain to reach its server.
	 */
	public static void install(Application application, String apiKey, String domain, String appId) {
		_appId = appId;
	}

	public static void setUserIdentifier(String userIdentifier) { }

	public static void setDelegate(HelpshiftDelegate delegate) {
		_delegate = delegate;
	}

	public static void showConversation(Activity activity) {
		showSession();
	}

	public static void showFAQs(Activity activity) {
		showSession();
	}

	public static void showAlertToRateApp(String url, HSAlertToRateAppListener listener) {
		if (listener != null)
			listener.onAction(HS_RATE_ALERT.CLOSE);
	}

	private static void showSession() {
		if (_appId == null)
			throw new IllegalStateException("Helpshift is not installed");
		if (_delegate != null) {
			_delegate.helpshiftSessionBegan();
			_delegate.helpshiftSessionEnded();
		}
	}
}
