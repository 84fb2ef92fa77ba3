/*
 * Tests the gcm function and GCMController's token handling. Events dispatched on the context are
 * read back as "code level", and each read expects exactly one event.
 */
package com.pelvavan.extensions;

import static com.pelvavan.extensions.examples.ExampleAirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.adobe.fre.FREContext;
import com.pelvavan.extensions.examples.ExampleAirHost;
import com.pelvavan.extensions.gcm.GCMController;
import com.pelvavan.extensions.storage.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCMTest {

	private FREContext context;

	@Before
	public void start() throws Exception {
		context = ExampleAirHost.start();
	}

	private String event() {
		// takeEvents also clears the queue, so each event() call sees only what was dispatched
		// since the previous one.
		List<String[]> events = context.takeEvents();
		assertEquals(1, events.size());
		return events.get(0)[0] + " " + events.get(0)[1];
	}

	@Test
	public void registerDeliversTheTokenAndCheckTheMessage() throws Exception {
		call(context, "gcm", "[\"register\"]");
		String token = call(context, "gcm", "[\"getPushToken\"]").getAsString();
		// Registering dispatches pushtoken with the token as its level, and getPushToken returns
		// that same token.
		assertEquals("pushtoken " + token, event());
		
		ExampleAirHost.push("hello");
		call(context, "gcm", "[\"check\"]");
		assertEquals("notification hello", event());
		// A second check after the message was taken gives an empty level, so a message is
		// delivered only once.
		call(context, "gcm", "[\"check\"]");
		assertEquals("notification ", event());
		
		call(context, "gcm", "[\"unregister\"]");
		call(context, "gcm", "[\"register\"]");
		assertNotEquals("pushtoken " + token, event());
	}

	@Test
	public void onlyANewTokenIsDispatchedAndStored() {
		GCMController.getInstance().setToken(context.getActivity(), "first");
		// Setting the same token twice dispatches only once. A changed token is dispatched and
		// stored under android_push_token.
		GCMController.getInstance().setToken(context.getActivity(), "first");
		assertEquals("pushtoken first", event());
		
		GCMController.getInstance().setToken(context.getActivity(), "second");
		assertEquals("pushtoken second", event());
		assertEquals("second", Storage.getString(context.getActivity(), "android_push_token"));
	}
}
