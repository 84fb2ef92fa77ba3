/*
 * Reads, saves or deletes a named setting in Storage for ActionScript, with the action in the
 * first argument and the setting name in the second. "get" converts the stored StorageValue back
 * using its own type code. "save" reads a type code from the third argument, then the value from
 * the fourth using that code, and "delete" removes the setting. Only "get" returns an object.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.storage.Storage;
import com.pelvavan.extensions.storage.StorageValue;
import com.pelvavan.extensions.utility.Utility;

public class SettingsFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject ret = null;
		
		String action = (String)Utility.getFREValue(1, args[0]);
		String setting = (String)Utility.getFREValue(1, args[1]);
		
		if(action.equals("get")) {
			StorageValue value =  Storage.getSetting(context.getActivity().getApplicationContext(), setting);
			ret = Utility.getFREObject(value.type, value.value);
		}
		else if(action.equals("save")) {
			// The type must be read first because it decides how args[3] is converted.
			int type = (Integer)Utility.getFREValue(6, args[2]);
			Object value = Utility.getFREValue(type, args[3]);
			Storage.saveSetting(context.getActivity().getApplicationContext(), type, setting, value);
		}
		else if(action.equals("delete")) {
			Storage.deleteSetting(context.getActivity().getApplicationContext(), setting);
		}
		
		return ret;
	}

}
