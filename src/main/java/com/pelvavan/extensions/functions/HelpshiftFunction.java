/*
 * Routes Helpshift calls from ActionScript by the action string in the first argument. "init"
 * reads an id and key from the next two arguments, "showConversation" and "showFAQ" pass the
 * current activity, and "showRating" passes a config string from the second argument. Closing is
 * reported asynchronously as "hsclosed" through the controller, not through this return value,
 * which is always null.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.api.helpshift.HelpshiftController;
import com.pelvavan.extensions.utility.Utility;

public class HelpshiftFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String action = (String)Utility.getFREValue(1, args[0]);
				
		if(action.equals("init")) {
			String id = (String)Utility.getFREValue(1, args[1]);
			String key = (String)Utility.getFREValue(1, args[2]);
			
			HelpshiftController.getInstance().init(context.getActivity(), id, key);
		}
		else if(action.equals("showConversation")) {
			HelpshiftController.getInstance().showConversation(context.getActivity());
		}
		else if(action.equals("showFAQ")) {
			HelpshiftController.getInstance().showFAQ(context.getActivity());
		}
		else if(action.equals("showRating")) {
			String cfg = (String)Utility.getFREValue(1, args[1]);
			
			HelpshiftController.getInstance().showRating(cfg);
		}
		
		return null;
	}
}
