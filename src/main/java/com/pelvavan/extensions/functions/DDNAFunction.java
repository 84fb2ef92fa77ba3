/*
 * Routes deltaDNA calls from ActionScript. "init" passes three strings from arguments two to four
 * to the controller's start, which does nothing unless ActiveFunction's "activate" has already run
 * DDNA init. "sessionID" returns the session ID, or an empty string before init, and other actions
 * return null.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.api.ddna.DDNAController;
import com.pelvavan.extensions.utility.Utility;

public class DDNAFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String action = (String)Utility.getFREValue(1, args[0]);
		
		if(action.equals("init")) {
			String debug = (String)Utility.getFREValue(1, args[1]);
			String collect = (String)Utility.getFREValue(1, args[2]);
			String engage = (String)Utility.getFREValue(1, args[3]);
			
			DDNAController.getInstance().start(context.getActivity(), debug, collect, engage);
		}
		else if(action.equals("sessionID")) {
			String sessionID = DDNAController.getInstance().getSessionID();
			return Utility.getFREObject(1, sessionID);
		}
		
		return null;
	}
}
