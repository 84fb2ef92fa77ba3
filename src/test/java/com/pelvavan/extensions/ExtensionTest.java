/*
 * Drives the extension's simpler functions through ExampleAirHost under Robolectric, with a fresh
 * context for each test. The tests check return values, the log lines written and the effects on
 * Android's clipboard, settings and package manager. Arguments are JSON array strings that
 * ExampleAirHost turns into FREObjects.
 */
package com.pelvavan.extensions;

import static com.pelvavan.extensions.examples.ExampleAirHost.call;
import static com.pelvavan.extensions.examples.ExampleAirHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.pelvavan.extensions.examples.ExampleAirHost;
import com.pelvavan.extensions.uuid.UID;
import com.pelvavan.ooc.GetVersionCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	private FREContext context;

	@Before
	public void start() throws Exception {
		context = ExampleAirHost.start();
	}

	@Test
	public void initLogsTheKeyHashOnlyInDebug() throws Exception {
		// The first argument is the release flag. With true, no line starting with "KeyHash: " may
		// appear; after a call with false, one must appear.
		call(context, "init", "[true]");
		assertTrue(ChampionsExtension.release);
		assertFalse(logs().stream().anyMatch(l -> l.startsWith("KeyHash: ")));
		
		call(context, "init", "[false]");
		assertFalse(ChampionsExtension.release);
		assertTrue(logs().stream().anyMatch(l -> l.startsWith("KeyHash: ")));
	}

	@Test
	public void logWritesTheText() throws Exception {
		call(context, "log", "[\"level up\"]");
		assertTrue(logs().contains("LOGGER: level up"));
	}

	@Test
	public void uuidIsTheSameOnEveryCall() throws Exception {
		// A hyphenated UUID string has 36 characters. A second call must give the same value, and
		// an argument other than uid gives null.
		String uid = call(context, "uuid", "[\"uid\"]").getAsString();
		assertEquals(36, uid.length());
		assertEquals(uid, call(context, "uuid", "[\"uid\"]").getAsString());
		assertEquals(null, call(context, "uuid", "[\"other\"]"));
	}

	@Test
	public void uuidWithoutAnAndroidIdIsStillGiven() throws Exception {
		// This clears the ANDROID_ID that ExampleAirHost.start sets, and checks that uuid still
		// returns a full-length id without it.
		Settings.Secure.putString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID, null);
		assertEquals(36, call(context, "uuid", "[\"uid\"]").getAsString().length());
	}

	@Test
	public void getMACFallsBackWhenTheDeviceHasNoId() {
		// With no id from the device, the flag picks the fallback: false gives 02:00:00:00:00:00,
		// and true gives noMacAndroid.
		assertEquals("02:00:00:00:00:00", UID.getMAC(context.getActivity(), false));
		assertEquals("noMacAndroid", UID.getMAC(context.getActivity(), true));
	}

	@Test
	public void supportedAnswersForEachFeature() throws Exception {
		assertTrue(call(context, "supported", "[\"uikit\"]").getAsBool());
		assertFalse(call(context, "supported", "[\"fax\"]").getAsBool());
		assertFalse(call(context, "supported", "[\"text\"]").getAsBool());
		// text is reported only once the package manager claims telephony; the same call made
		// before that gives false.
		shadowOf(context.getActivity().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		assertTrue(call(context, "supported", "[\"text\"]").getAsBool());
	}

	@Test
	public void copyTextPutsTheTextOnTheClipboard() throws Exception {
		call(context, "copyText", "[\"gift code 42\"]");
		ClipboardManager clipboard = (ClipboardManager) context.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("gift code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void currencyTypeIsTheLocalesCurrency() throws Exception {
		Locale locale = Locale.getDefault();
		try {
			// JAPAN carries a country and so the currency JPY. ENGLISH has no country, so it has
			// no currency and gives null. The finally block restores the old default locale for
			// later tests.
			Locale.setDefault(Locale.JAPAN);
			assertEquals("JPY", call(context, "currencyType", "[]").getAsString());
			Locale.setDefault(Locale.ENGLISH);
			assertNull(call(context, "currencyType", "[]"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void getVersionCodePrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed));
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The version is what GetVersionCode.main prints. It is captured by swapping System.out,
		// which is restored even if main throws.
		assertEquals("1.0.192", printed.toString().trim());
	}
}
