package com.pelvavan.extensions.utility;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// I need a way to sort out which value to grab depending on the type of object
public class Utility {
	
	// lets create nice things that return correct values for us
	// we have our type and our object - this is the "frevalue"
	public static Object getFREValue(int type, FREObject object) {
		// Returns null for any unknown type or failed conversion, because every exception is
		// swallowed.
		Object objVal = null;
		
		switch (type) {
		case 1:
			try {
				objVal = object.getAsString();
			} catch (Exception e) {}
			break; // String
		case 2:
			try {
				objVal = object.getAsDouble(); // Number - In AS3 Number types are double (8 bytes)
			} catch (Exception e) {}
			break;
		case 3:
			try {
				objVal = object.getAsBool(); // boolean
			} catch (Exception e) {}
			break;
		case 4: // Vector
			try {
				FREArray vec = (FREArray)object; // therefore we can expect another type to be the first index
				ArrayList<Object> vecList = new ArrayList<Object>();
				// Element 0 of an incoming vector is the int type code, and it is kept as the
				// first list entry so Storage.getVector can read it.
				int vecType = (Integer)getFREValue(6, vec.getObjectAt(0)); // this will give us our first value as type (since type should always be the first in the array)
				long objCount = vec.getLength();
				vecList.add(vecType);
				for (long i=1; i<objCount; i++) {
					vecList.add(getFREValue(vecType, vec.getObjectAt(i)));
				}
				objVal = vecList; // fine to keep as a list sorry :(
			} catch (Exception e) {}
			break;
		case 5: // Dictionary
			try {
				// A dictionary arrives as an object with parallel "__keys__" and "__types__"
				// arrays; the type at index i belongs to the key at index i.
				FREArray keys = (FREArray)object.getProperty("__keys__");
				FREArray types = (FREArray)object.getProperty("__types__");
				
				Map<String,Object> daMap = new HashMap<String,Object>();
				long keyCount = keys.getLength();
				Map<String, Integer> typeMap = new HashMap<String, Integer>();

				for (long i=0; i<keyCount; i++) {
					String key = keys.getObjectAt(i).getAsString();
					int keyType = types.getObjectAt(i).getAsInt();
					
					// get the value and call the generic getter
					FREObject prop = object.getProperty(key);
					Object val = getFREValue(keyType, prop); 
					
					daMap.put(key, val);
					typeMap.put(key, keyType);
				}
				
				// now add the map to our map
				daMap.put("__types__", typeMap);
				objVal = daMap;
				
			} catch (Exception e) {}
			break;
		case 6: //int
			try {
				objVal = object.getAsInt(); // int
			} catch (Exception e) {}
			break;
		case 7: //long - Number - something bigger than 4 bytes
			try {
				// The cast truncates toward zero, e.g. 3.9 becomes 3.
				objVal = (long) object.getAsDouble();
			} catch (Exception e) {}
		break;
		default:
			break;
		}
		
		return objVal;
	}
	
	private static FREObject getFRENumber(Object value) throws FREWrongThreadException {	
	    FREObject returner = null;
	     
	    int dataType = Utility.getClassType(value);
	     
	    switch (dataType) {
        case 6:
            // Integers stay as int objects instead of being widened, so the Number value keeps its
            // int class.
            returner = FREObject.newObject((Integer)value);
            break;
        case 7:
            return FREObject.newObject(((Long)value).doubleValue());
        default:
            returner = FREObject.newObject((Double)value);
            break;
	    }
	    
	    return returner;
	}
	
	// again, the types here we need to pay attention - this is the real[type] of our objValue that we pass in to the converter
	public static FREObject getFREObject(int type, Object objValue) {
		FREObject object = null;
		
		if (objValue != null) {
			
			switch (type) {
			case 1:
				try {
					object = FREObject.newObject((String)objValue);
				} catch (Exception e) {}
				break; // String
			case 2:
				try {
					object = getFRENumber(objValue);
				} catch (Exception e) {}
				break; // Number - In AS3 Number types are double (8 bytes)
			case 3:
				try {
					object = FREObject.newObject((Boolean)objValue);
				} catch (Exception e) {}
				break; // boolean
			case 4:
				try {
					List<Object> objectList = (List<Object>)objValue;
					// Element 0 is the elements' type code, as getFREValue builds it.
					int vecType = (Integer)objectList.get(0);
					String cname = getClassName(vecType);
																
					// The last argument makes the vector fixed-length, so its size is exactly
					// the number of values after the type code.
					FREArray vec = FREArray.newArray(cname, objectList.size() - 1, true);
							
					for (int i=1; i<objectList.size(); i++) {
						FREObject item = getFREObject(vecType, objectList.get(i));
						vec.setObjectAt(i - 1, item);
					}		
				
					object = vec;
				} catch (Exception e) {}
				break; // Vector
			case 5:
				try {
					// objValue is known to be a map here, but it has to be cast to one
					Map<String,Object> localObject = (Map<String,Object>)objValue; 
					Map<String, Integer> typesArr = (Map<String, Integer>) localObject.get("__types__");
					
					// Values are set as string-keyed properties of a flash.utils.Dictionary.
					FREObject dict = FREObject.newObject("flash.utils.Dictionary", null);
					
					for (Map.Entry<String, Object> entry : localObject.entrySet()) {
						String key = entry.getKey();
						if (!key.equals("__types__")) {
							// Unboxing a missing type throws, and the whole dictionary then comes
							// back as null.
							int keyType = typesArr.get(key);							
							FREObject keyObject = getFREObject(keyType, entry.getValue());
							dict.setProperty(entry.getKey(), keyObject);
						}
					}
					
					object = dict;
				} catch (Exception e) {}
				break; // Dictionary
			case 6: // int
				try {
					object = FREObject.newObject((Integer)objValue);
				} catch (Exception e) {}
				break;
			case 7:
				try {
					object = FREObject.newObject(((Long)objValue).doubleValue());
				} catch (Exception e) {}
				break; // Long - Want this to end up as number I guess?
			default:
				break;
			}

		}
			
		return object;
	}

	
	private static int getClassType(Object value) {		
		// Codes match getFREValue's types; 4 and 5 are never produced because lists and maps are
		// not checked here, and anything else gives 0.
		return		(value instanceof String)  ? 1 :
					(value instanceof Double)  ? 2 :
					(value instanceof Boolean) ? 3 :
					(value instanceof Integer) ? 6 :
					(value instanceof Long)    ? 7 : 0;
	}
	
	private static String getClassName(int type) {
		// Only types with a single AS3 class name map here; long and other types give an empty
		// name.
		return 		(type == 1) ? "String" :
					(type == 2) ? "Number" :
					(type == 3) ? "Boolean" :
					(type == 6) ? "int"     : "";
	}
	


}
