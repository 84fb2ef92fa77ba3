/*
 * Handles app lifecycle messages from ActionScript, reading the action string from the first
 * argument. "activate" and "deactivate" flip the shared ChampionsExtension.active flag and resume
 * or pause Tapjoy and Chartboost, so a repeated call in the same state does nothing. "activate"
 * also runs DDNA init. "exit" clears the flag unconditionally, destroys Chartboost and stops the
 * DDNA session, while other actions are ignored and null is returned.
 */
package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.ChampionsExtension;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.api.chartboost.ChartboostController;
import com.pelvavan.extensions.api.ddna.DDNAController;
import com.pelvavan.extensions.api.tapjoy.TJController;
import com.pelvavan.extensions.utility.Utility;

public class ActiveFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String action = (String)Utility.getFREValue(1, args[0]);
		
		if(action.equals("activate")) {
			
			if(!ChampionsExtension.active) {
				ChampionsExtension.active = true;
				
				TJController.getInstance().resume(context.getActivity());
				ChartboostController.getInstance().resume(context.getActivity());
				// This sets the DDNA controller's flag, which the start call made by
				// DDNAFunction's "init" depends on.
				DDNAController.getInstance().init(context.getActivity());
				
				Logger.debug("App is being activated");
			}
		}
		else if(action.equals("deactivate")) {
			if(ChampionsExtension.active) {
				ChampionsExtension.active = false;
				
				TJController.getInstance().pause(context.getActivity());
				ChartboostController.getInstance().pause(context.getActivity());
				
				Logger.debug("App is being deactivated");
			}
		}
		else if(action.equals("exit")) {
			ChampionsExtension.active = false;
			
			ChartboostController.getInstance().destroy(context.getActivity());
			DDNAController.getInstance().stopSession();
			
			Logger.debug("App is being exiteed");
		}
		
		return null;
	}

}
