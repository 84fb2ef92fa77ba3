/*
 * Routes Tapjoy calls from ActionScript. "init" connects with the id from the second argument
 * using the application context, "action" logs and reports a completed action code, and
 * "offerwall" requests the offerwall for the current activity. The controller ignores the last two
 * until init has run, offerwall closing arrives as "tjclosed" events, and this always returns
 * null.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.api.tapjoy.TJController;
import com.pelvavan.extensions.utility.Utility;

public class TapjoyFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String action = (String)Utility.getFREValue(1, args[0]);
				
		if(action.equals("init")) {
			String id = (String)Utility.getFREValue(1, args[1]);
			TJController.getInstance().init(context.getActivity().getApplicationContext(), id);
		}
		else if(action.equals("action")) {
			String code = (String)Utility.getFREValue(1, args[1]);
			
			Logger.debug("Action complete " + code);
			TJController.getInstance().sendAction(code);
		}
		else if(action.equals("offerwall")) {
			Logger.debug("Show TapJoy");
			TJController.getInstance().showOfferwall(context.getActivity());
		}
		
		return null;
	}

	
}
