/*
 * Tests the active, tapjoy, chartboost, ddna and helpshift functions through ExampleAirHost. It
 * checks log lines and the status events each call leaves on the context. events() joins what was
 * dispatched since the last read as "code level;" entries, so an empty string means nothing was
 * dispatched.
 */
package com.pelvavan.extensions;

import static com.pelvavan.extensions.examples.ExampleAirHost.call;
import static com.pelvavan.extensions.examples.ExampleAirHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;
import com.pelvavan.extensions.examples.ExampleAirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Each service is initialized by one test only, as the controllers stay initialized for the run.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	private FREContext context;

	@Before
	public void start() throws Exception {
		context = ExampleAirHost.start();
	}

	private String events() {
		StringBuilder events = new StringBuilder();
		// takeEvents empties the queue, so each events() call covers only the calls made since the
		// previous one.
		for (String[] event : context.takeEvents())
			events.append(event[0]).append(" ").append(event[1]).append(";");
		return events.toString();
	}

	@Test
	public void activeRunsEachLifecycleStepOnce() throws Exception {
		call(context, "active", "[\"activate\"]");
		call(context, "active", "[\"activate\"]");
		// A second activate in a row must not write a second activation line. After exit,
		// ChampionsExtension.active must be false.
		assertEquals(1, Collections.frequency(logs(), "App is being activated"));
		call(context, "active", "[\"deactivate\"]");
		call(context, "active", "[\"exit\"]");
		assertTrue(logs().contains("App is being deactivated"));
		assertTrue(logs().contains("App is being exiteed"));
		assertFalse(ChampionsExtension.active);
	}

	@Test
	public void tapjoyOfferwallEndsInTjclosedOnceInitialized() throws Exception {
		call(context, "tapjoy", "[\"offerwall\"]");
		// Before tapjoy init, an offerwall dispatches nothing. After init, one offerwall gives a
		// single event with tjclosed as both code and level.
		assertEquals("", events());
		
		call(context, "tapjoy", "[\"init\", \"tj-app-id\"]");
		call(context, "tapjoy", "[\"action\", \"level_complete\"]");
		call(context, "tapjoy", "[\"offerwall\"]");
		assertTrue(logs().contains("Tapjoy connect Succeeded"));
		assertEquals("tjclosed tjclosed;", events());
	}

	@Test
	public void chartboostShowsOnceInitialized() throws Exception {
		// show before init must not log, which matches ChartboostController's _init guard.
		call(context, "chartboost", "[\"show\"]");
		assertFalse(logs().contains("Show Chartboost interstitial"));
		call(context, "chartboost", "[\"init\", \"cb-app-id\", \"cb-signature\"]");
		call(context, "chartboost", "[\"show\"]");
		assertTrue(logs().contains("Show Chartboost interstitial"));
	}

	@Test
	public void ddnaSessionLastsFromInitToExit() throws Exception {
		// activate runs before ddna init here. After init, sessionID is a 36-character UUID
		// string. Exit through active ends the session, so sessionID then gives null.
		call(context, "active", "[\"activate\"]");
		call(context, "ddna", "[\"init\", \"debug-key\", \"https://collect.example/\", \"https://engage.example/\"]");
		String session = call(context, "ddna", "[\"sessionID\"]").getAsString();
		assertEquals(36, session.length());
		
		call(context, "active", "[\"exit\"]");
		assertNull(call(context, "ddna", "[\"sessionID\"]"));
	}

	@Test
	public void helpshiftScreensEndInHsclosed() throws Exception {
		call(context, "helpshift", "[\"init\", \"hs-app-id\", \"hs-api-key\"]");
		call(context, "helpshift", "[\"showConversation\"]");
		call(context, "helpshift", "[\"showFAQ\"]");
		call(context, "helpshift", "[\"showRating\", \"market://details?id=com.pelvavan.ooc\"]");
		// Each of the three screens dispatches one hsclosed event, giving three in call order.
		assertEquals("hsclosed hsclosed;hsclosed hsclosed;hsclosed hsclosed;", events());
		assertTrue(logs().contains("Close"));
	}
}
