/*
 * Passes the string from the first argument to Logger.debug, prefixed with "LOGGER: ", and returns
 * null.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.utility.Utility;

public class LogAction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String log = (String)Utility.getFREValue(1, args[0]);
		Logger.debug("LOGGER: " + log);
		
		return null;
	}
}
