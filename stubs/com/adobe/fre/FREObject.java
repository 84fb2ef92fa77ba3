// Stand-in for the Adobe AIR runtime's FREObject: an ActionScript value (String, int, Number or
// Boolean) or an object of a class with named properties. A getter of the wrong type throws.
package com.adobe.fre;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class FREObject {

	private final Object _value;
	private final Map<String, FREObject> _properties;

	protected FREObject(Object value, Map<String, FREObject> properties) {
		_value = value;
		_properties = properties;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	/**
	 * This stub ignores constructorArgs and constructs nothing. The real runtime builds an
	 * instance of the named ActionScript class.
	 */
	public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException {
		return new FREObject(className, new TreeMap<String, FREObject>());
	}

	/**
	 * A non-string value throws ClassCastException in this stub. The real runtime throws
	 * FRETypeMismatchException.
	 */
	public String getAsString() throws FREWrongThreadException {
		return (String) value();
	}

	public int getAsInt() throws FREWrongThreadException {
		return (Integer) value();
	}

	// An ActionScript int is a Number too.
	public double getAsDouble() throws FREWrongThreadException {
		return ((Number) value()).doubleValue();
	}

	public boolean getAsBool() throws FREWrongThreadException {
		return (Boolean) value();
	}

	public FREObject getProperty(String name) throws FREWrongThreadException {
		return properties().get(name);
	}

	public void setProperty(String name, FREObject value) throws FREWrongThreadException {
		properties().put(name, value);
	}

	private Object value() {
		if (_properties != null)
			throw new IllegalStateException("not a primitive value");
		return _value;
	}

	private Map<String, FREObject> properties() {
		if (_properties == null)
			throw new IllegalStateException("a primitive value has no properties");
		return _properties;
	}

	// The value as JSON, as the runtime's side shows it.
	@Override
	public String toString() {
		if (_properties == null)
			return (_value instanceof String) ? JSONObject.quote((String) _value) : String.valueOf(_value);

		StringBuilder json = new StringBuilder("{");
		for (Map.Entry<String, FREObject> entry : _properties.entrySet()) {
			json.append(json.length() > 1 ? "," : "").append(JSONObject.quote(entry.getKey())).append(":").append(entry.getValue());
		}
		return json.append("}").toString();
	}
}
