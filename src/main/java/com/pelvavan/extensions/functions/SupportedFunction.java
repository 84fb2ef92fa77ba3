/*
 * Answers capability queries from ActionScript with a boolean FREObject. "uikit", "settings" and
 * "email" are always true, "text" is true only when the device reports telephony, and any other
 * name is false. If building the FREObject throws, null is returned instead.
 */
package com.pelvavan.extensions.functions;

import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.utility.Utility;

public class SupportedFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String action = (String)Utility.getFREValue(1, args[0]);
		boolean ret = false;
		
		if(action.equals("uikit")) {
			ret = true;
		}		
		else if(action.equals("settings")) {
			ret = true;
		}
		else if(action.equals("text")) {
			ret = context.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		}
		else if(action.equals("email")) {
			ret = true;
		}
		
		FREObject object = null;
		try {
			object = FREObject.newObject(ret);
		}
		catch(Exception e) {}
		
		return object;
	}

}
