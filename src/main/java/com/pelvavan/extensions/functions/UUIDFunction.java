/*
 * For the action "uid", returns the UID value wrapped as an FREObject, logging it first; any other
 * action returns null. It is the same value the Tapjoy, Helpshift and DDNA controllers pass to
 * their SDKs as the user identifier.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.utility.Utility;
import com.pelvavan.extensions.uuid.UID;

public class UUIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject ret = null;
		
		String action = (String)Utility.getFREValue(1, args[0]);
		if(action.equals("uid")) {
			String uuid = UID.getUID(context.getActivity().getApplicationContext());
			Logger.debug("UUID: " + uuid);
			
			ret = Utility.getFREObject(1, uuid);
		}
		
		return ret;
	}
}
