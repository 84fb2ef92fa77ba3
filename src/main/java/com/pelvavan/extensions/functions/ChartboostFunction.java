/*
 * Routes Chartboost calls from ActionScript by the action string in the first argument. "init"
 * reads an id and signature from the second and third arguments and initialises the controller
 * with the current activity. "show" asks the controller to show content, any other action is
 * ignored, and null is returned.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.api.chartboost.ChartboostController;
import com.pelvavan.extensions.utility.Utility;

public class ChartboostFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String action = (String)Utility.getFREValue(1, args[0]);
		
		if(action.equals("init")) {
			
			String id = (String)Utility.getFREValue(1, args[1]);
			String signature = (String)Utility.getFREValue(1, args[2]);
			
			ChartboostController.getInstance().init(context.getActivity(), id, signature);			
		}
		else if(action.equals("show")) {
			ChartboostController.getInstance().show();
		}
		
		return null;
	}

}
