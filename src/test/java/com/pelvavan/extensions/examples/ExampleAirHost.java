package com.pelvavan.extensions.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.ChampionsExtension;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plays the AIR runtime under Robolectric: loads the extension into the app's activity and calls
 * its functions from a calls file, one call a line: {@code <function name> <JSON array of args>},
 * or {@code push <text>} to deliver a push message. Run it with
 * {@code mvn -q test -Dtest=ExampleAirHost -Dcalls=examples/calls.txt}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleAirHost {

	/** Starts the app as a device would and loads the extension into it. */
	public static FREContext start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A fixed ANDROID_ID so every run starts from the same id; ExtensionTest clears it to test
		// the case without one.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c6a1e9b27d804");
		PackageManager pm = app.getPackageManager();
		shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("30820122a003020102") };
		
		// The AIR app's own activity, which its launcher opens.
		ComponentName main = new ComponentName(app.getPackageName(), Activity.class.getName());
		shadowOf(pm).addActivityIfNotPresent(main);
		// Without this launcher filter getLaunchIntentForPackage gives null, and
		// PushHandlerActivity brings nothing forward.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(main, launcher);
		
		ChampionsExtension extension = new ChampionsExtension();
		extension.initialize();
		// Also sets ChampionsExtension.context; the context type is not read.
		FREContext context = extension.createContext("");
		// The functions read the activity from the context, so it must be set before the first
		// call.
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		return context;
	}

	/** Calls a function with JSON arguments, then runs what Android would run after it. */
	public static FREObject call(FREContext context, String name, String args) throws Exception {
		JSONArray values = new JSONArray(args);
		FREObject[] objects = new FREObject[values.length()];
		for (int i = 0; i < objects.length; i++)
			objects[i] = toFREObject(values.get(i));
		
		// An unknown name gives no function and fails here; run() prints that failure and goes on.
		FREObject ret = context.getFunctions().get(name).call(context, objects);
		// Lets posted work and started services finish before the caller looks at events or logs.
		runAndroid();
		return ret;
	}

	/** Delivers a push message as the push service would, and opens its notification as a user would. */
	public static void push(String message) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The category is the package name, as the GCM receiver's filter requires.
		Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
		app.sendBroadcast(receive.addCategory(app.getPackageName()).putExtra("message", message));
		runAndroid();
		
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Opens the newest notification; with none posted this throws.
		posted.get(posted.size() - 1).contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		// Built with the started intent, so onCreate reads the message extra.
		Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
		runAndroid();
	}

	/** The extension's log lines so far. */
	public static List<String> logs() {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChampionsExtension"))
			logs.add(item.msg);
		return logs;
	}

	private static FREObject toFREObject(Object value) throws Exception {
		if (value instanceof JSONArray) {
			JSONArray values = (JSONArray) value;
			// Every array is built untyped; a settings vector carries its element type as its
			// first item instead.
			FREArray array = FREArray.newArray("Object", values.length(), false);
			for (int i = 0; i < values.length(); i++)
				array.setObjectAt(i, toFREObject(values.get(i)));
			return array;
		}
		if (value instanceof JSONObject) {
			JSONObject values = (JSONObject) value;
			FREObject object = FREObject.newObject("Object", null);
			for (Iterator<String> keys = values.keys(); keys.hasNext();) {
				String key = keys.next();
				object.setProperty(key, toFREObject(values.get(key)));
			}
			return object;
		}
		// Integer is checked before Number, so 7 stays an int for getAsInt while 12.5 and a long
		// such as 3000000000 become doubles.
		if (value instanceof Integer)
			return FREObject.newObject((int) (Integer) value);
		if (value instanceof Number)
			return FREObject.newObject(((Number) value).doubleValue());
		if (value instanceof Boolean)
			return FREObject.newObject((boolean) (Boolean) value);
		// A JSON null becomes a null argument; any other value must be a string.
		return value == JSONObject.NULL ? null : FREObject.newObject((String) value);
	}

	// The main looper, then each service that the code started, until nothing is left to run.
	private static void runAndroid() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		// Repeats until none is left, as a started service may start another.
		for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
			// Each service started once with flags 0 and start id 1; its own thread's looper is
			// then idled with the rest.
			Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			for (Looper looper : ShadowLooper.getAllLoopers())
				shadowOf(looper).idle();
		}
	}

	@Test
	public void run() throws Exception {
		FREContext context = start();
		int logged = 0;
		
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			line = line.trim();
			// Blank lines and lines starting with # are skipped.
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			
			// Split once, so spaces inside the JSON arguments or the push text are kept.
			String[] parts = line.split(" ", 2);
			try {
				if (parts[0].equals("push"))
					push(parts.length > 1 ? parts[1] : "");
				else
					System.out.println("< " + call(context, parts[0], parts.length > 1 ? parts[1] : "[]"));
			} catch (Exception e) {
				// A failing line is printed and the run goes on with the next one.
				System.out.println("! " + e);
			}
			
			List<String> logs = logs();
			// logged carries over between lines, so each log line is printed once.
			for (; logged < logs.size(); logged++)
				System.out.println("log " + logs.get(logged));
			for (String[] event : context.takeEvents())
				System.out.println("event " + event[0] + " " + event[1]);
		}
	}
}
