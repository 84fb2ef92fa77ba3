// Stand-in for the Adobe AIR runtime's FREArray: an ActionScript Array or Vector of FREObjects.
package com.adobe.fre;

import java.util.Arrays;
import java.util.List;

public class FREArray extends FREObject {

	private final List<FREObject> _items;

	private FREArray(List<FREObject> items) {
		super(items, null);
		_items = items;
	}

	/**
	 * classname and fixed are ignored in this stub. The real runtime builds a Vector of that
	 * class, fixed in length if asked.
	 */
	public static FREArray newArray(String classname, int numElements, boolean fixed) throws FREWrongThreadException {
		return new FREArray(Arrays.asList(new FREObject[numElements]));
	}

	public long getLength() throws FREWrongThreadException {
		return _items.size();
	}

	public FREObject getObjectAt(long index) throws FREWrongThreadException {
		return _items.get((int) index);
	}

	public void setObjectAt(long index, FREObject value) throws FREWrongThreadException {
		_items.set((int) index, value);
	}

	@Override
	public String toString() {
		StringBuilder json = new StringBuilder();
		for (FREObject item : _items)
			json.append(json.length() > 0 ? "," : "").append(item);
		return "[" + json + "]";
	}
}
