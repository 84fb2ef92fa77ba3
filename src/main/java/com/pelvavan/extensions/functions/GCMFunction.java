/*
 * Routes push-notification calls from ActionScript to GCMController, unless the device
 * manufacturer is exactly "Amazon"; in that case every action is skipped with a log line.
 * "register" and "unregister" pass the application context, and "check" calls checkNotifications.
 * "getPushToken" is the only action that returns a value, wrapping the controller's token, while
 * everything else returns null.
 */
package com.pelvavan.extensions.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.gcm.GCMController;
import com.pelvavan.extensions.utility.Utility;

public class GCMFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject ret = null;
		
		if (Build.MANUFACTURER.equals("Amazon") )
			Logger.debug("No push notifications on Amazon");
		else {
			
			String action = (String)Utility.getFREValue(1, args[0]);
				
			if(action.equals("register")) {
				GCMController.getInstance().register(context.getActivity().getApplicationContext());
			}
			else if(action.equals("unregister")) {
				GCMController.getInstance().unregister(context.getActivity().getApplicationContext());
			}
			else if(action.equals("getPushToken")) {
				String token = GCMController.getInstance().getToken();
				ret = Utility.getFREObject(1, token);
			}
			else if(action.equals("check")) {
				GCMController.getInstance().checkNotifications();
			}
		}
		
		return ret;
	}	
}
