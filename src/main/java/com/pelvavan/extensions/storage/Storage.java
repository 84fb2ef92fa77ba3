/*
 * Persists typed values in a private SharedPreferences file, each setting as a JSON string whose
 * "__type__" holds a type code. saveSetting builds that JSON through getPrimitive, getVector or
 * getDictionary, which wrap each value via getObject as a {"type","value"} pair. getSetting reads
 * the same layouts back into a StorageValue. Exceptions are swallowed throughout, so failures show
 * only as nothing stored or null data. getString and setString keep unwrapped strings in the same
 * file.
 */
package com.pelvavan.extensions.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvavan.extensions.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Storage {
	private static final String FILE = "dotdstorage";
	
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}
	
	/**
	 * An absent key gives type 0 with null data. If parsing fails after "__type__" is read, or the
	 * code is unknown, that type comes back with null data.
	 */
	public static StorageValue getSetting(Context context, String setting) {
		Object data = null;
		int type = 0;
		
		SharedPreferences sp = getPreferences(context);

		if (sp.contains(setting)) {
			// use JSON to parse our value
			String jsonString = sp.getString(setting, null);
			
			if (jsonString != null) {
				try {
					JSONObject jsonO = new JSONObject(jsonString);
					// Every stored entry carries "__type__"; 1 to 3 are primitives, 4 a vector and
					// 5 a dictionary, matching Utility's types.
					type = jsonO.getInt("__type__");
		
					switch (type) {
					case 1:
					case 2:
					case 3: {
						JSONObject tO = jsonO.getJSONObject(setting);
						data = tO.get("value");
						break;
					}
					case 4: {
						ArrayList<Object> tA = new ArrayList<Object>();
						// The element type leads the list, as saveSetting and Utility.getFREObject
						// expect; vectors saved without "type" take their first element's.
						JSONArray jsonA = jsonO.getJSONArray("vector");
						// An empty vector saved without "type" makes getJSONObject(0) throw,
						// leaving data null.
						tA.add(jsonO.has("type") ? jsonO.getInt("type") : jsonA.getJSONObject(0).getInt("type"));
						// E.g. {"vector":[{"type":6,"value":10},{"type":6,"value":20}],"type":6}
						// is read back as the list [6, 10, 20].
						for( int i=0; i<jsonA.length(); i++) {
							JSONObject tO = jsonA.getJSONObject(i);
							tA.add(tO.get("value"));
						}
						data = tA;
						break;
					}
					case 5: {
						Map<String, Object> daMap = new HashMap<String, Object>();
						Map<String, Integer> typeMap = new HashMap<String, Integer>();
						JSONArray keys = jsonO.names();
						for(int i=0; i<keys.length(); i++) {
							String key = keys.getString(i);
							// Every other top-level key is an entry. Their codes are gathered into
							// "__types__", the shape Utility.getFREObject reads for dictionaries.
							if (!key.equals("__type__")) {
								JSONObject tO = jsonO.getJSONObject(key);
								Object val = tO.get("value");
								typeMap.put(key, tO.getInt("type"));
								daMap.put(key, val);
							}
						}
						daMap.put("__types__", typeMap);
						data = daMap;
						break;
					}
					default:
						break;
					}
				} catch (Exception ex) {
				
				}
			}			
		}
		
		Logger.debug(" Getting data from device for: " + setting + "data is "+ ((data != null) ? data.toString() : "null"));
		
		return new StorageValue(type, data);
	}
	
	/**
	 * The builders catch their own errors, so a partly built object can still be stored here.
	 */
	public static void saveSetting (Context context, int type, String setting, Object value) {
		JSONObject jsonO = null;
	
		try {
			switch (type) {
				case 1:
				case 2:
				case 3: {
					jsonO = getPrimitive(type, setting, value);
					break;
				}
				case 4: {
					jsonO = getVector(setting, value);
					break;
				}
				case 5: {
					jsonO = getDictionary(setting, value);
					break;
				}
				default:
					break;
			}
			
			// For an unknown type jsonO stays null, this throws, and nothing is stored.
			jsonO.accumulate("__type__", type);
		
		
			SharedPreferences.Editor editor = getPreferences(context).edit();

			editor.putString(setting, jsonO.toString());
			Logger.debug(" Saving data to device: "+jsonO.toString());
		
			editor.commit();
		} catch (Exception ex) {
			
		}
		
	}
	
	public static void deleteSetting(Context context, String setting) {
		SharedPreferences sp = getPreferences(context);
		
		if (sp.contains(setting)) {
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(setting);
			editor.commit();
		}
	}
	

	private static JSONObject getObject(int type, Object value) {
		JSONObject jsonO = new JSONObject();
		try {
			jsonO.put("type", type);
			// org.json's put removes the key for a null value, so a null leaves no "value" entry
			// and getSetting later yields null data.
			jsonO.put("value", value);
		} catch (Exception ex) {}
		
		return jsonO;
	}
	
	private static JSONObject getPrimitive(int type, String setting, Object value) {
		JSONObject jsonO = new JSONObject();
		
		try {
			// E.g. setting "name", type 1, value "x" gives {"name":{"type":1,"value":"x"}}, the
			// nesting getSetting's cases 1 to 3 look up.
			jsonO.accumulate(setting, getObject(type, value));
		} catch (Exception ex) {}
		
		return jsonO;
	}
	
	private static JSONObject getVector(String setting, Object value) {
		JSONObject jsonO = new JSONObject();
		
		try {
			List<Object> vector = (List<Object>)value;
			// A cast failure returns an empty object, which saveSetting still stores with only
			// "__type__". getSetting then fails on "vector" and returns null data.
			int type = (Integer)vector.get(0);
			JSONArray jsonA = new JSONArray();
						
			for (int i=1; i<vector.size(); i++) {
				Object val = vector.get(i);
				// "vector" is an array whatever its length, as getJSONArray reads it.
				jsonA.put(getObject(type, val));
			}
			jsonO.put("vector", jsonA);
			jsonO.put("type", type);
		} catch (Exception ex) {
			
		}
		
		return jsonO;
	}
	
	private static JSONObject getDictionary(String setting, Object value) {		
		// This cast is outside the try, so a non-map value throws to saveSetting, which then
		// stores nothing.
		Map<String, Object> obj = (Map<String, Object>)value;
		Map<String, Integer> typesArr = (Map<String, Integer>) obj.get("__types__");

		JSONObject jsonO = new JSONObject();
		
		try {
			for (Map.Entry<String, Object> entry : obj.entrySet()) {
				if (!entry.getKey().equals("__types__")) {				
					String entrySetting = entry.getKey();
					Object val = entry.getValue();
														
					// A key missing from "__types__" makes this unboxing throw, and the catch
					// returns the entries accumulated so far.
					int type = typesArr.get(entrySetting);
					jsonO.accumulate(entrySetting, getObject(type, val));
				}
			}			
		} catch (Exception ex) {
			
		}
		
		return jsonO;
	}
	
	
	/**
	 * These raw strings are not JSON-wrapped, so getSetting on such a key fails to parse and
	 * returns type 0.
	 */
	public static String getString(Context context, String key) { 
		return getPreferences(context).getString(key, null);
	}
	
	public static void setString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(key, value);
		editor.commit();
	}
}
