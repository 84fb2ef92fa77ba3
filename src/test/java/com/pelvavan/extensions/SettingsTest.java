/*
 * Saves values through the settings function with a numeric type code and reads them back as the
 * stub FREObject's JSON text. The codes are 1 string, 2 number, 3 boolean, 4 vector led by its
 * element type, and 5 object described by __keys__ and __types__.
 */
package com.pelvavan.extensions;

import static com.pelvavan.extensions.examples.ExampleAirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adobe.fre.FREContext;
import com.pelvavan.extensions.examples.ExampleAirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private FREContext context;

	@Before
	public void start() throws Exception {
		context = ExampleAirHost.start();
	}

	private String roundTrip(int type, String value) throws Exception {
		call(context, "settings", "[\"save\", \"key\", " + type + ", " + value + "]");
		// String.valueOf turns a null result into the text null; any other result uses FREObject's
		// JSON toString.
		return String.valueOf(call(context, "settings", "[\"get\", \"key\"]"));
	}

	@Test
	public void eachTypeComesBackAsSaved() throws Exception {
		assertEquals("\"Aria\"", roundTrip(1, "\"Aria\""));
		assertEquals("12.5", roundTrip(2, "12.5"));
		assertEquals("true", roundTrip(3, "true"));
		// The leading 1 is the element type and is not returned; the remaining items come back in
		// their order.
		assertEquals("[\"knight\",\"mage\"]", roundTrip(4, "[1, \"knight\", \"mage\"]"));
		assertEquals("{\"class\":\"mage\",\"level\":7}",
			roundTrip(5, "{\"__keys__\": [\"class\", \"level\"], \"__types__\": [1, 2], \"class\": \"mage\", \"level\": 7}"));
	}

	@Test
	public void aVectorOfAnyLengthComesBackWithItsElementType() throws Exception {
		assertEquals("[\"forest\"]", roundTrip(4, "[1, \"forest\"]"));
		// A vector holding only its type code comes back empty. With type 2, both 2 and 2.5 come
		// back.
		assertEquals("[]", roundTrip(4, "[1]"));
		assertEquals("[2,2.5]", roundTrip(4, "[2, 2, 2.5]"));
	}

	@Test
	public void deletedAndMissingNamesGiveNull() throws Exception {
		roundTrip(1, "\"Aria\"");
		call(context, "settings", "[\"delete\", \"key\"]");
		assertNull(call(context, "settings", "[\"get\", \"key\"]"));
		assertNull(call(context, "settings", "[\"get\", \"never saved\"]"));
	}

	@Test
	public void anUnknownTypeStoresNothing() throws Exception {
		roundTrip(1, "\"Aria\"");
		// Type 6 matches no type, so save returns null and the earlier "Aria" stays under key.
		assertNull(call(context, "settings", "[\"save\", \"key\", 6, 3]"));
		assertEquals("Aria", call(context, "settings", "[\"get\", \"key\"]").getAsString());
	}
}
