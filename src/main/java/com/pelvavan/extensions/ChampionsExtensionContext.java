/*
 * Gives the AIR runtime the table of named functions that ActionScript can call on this context.
 * Each name maps to a new instance of its function class, and the table is built again on every
 * getFunctions call.
 */
package com.pelvavan.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.pelvavan.extensions.functions.ActiveFunction;
import com.pelvavan.extensions.functions.ChartboostFunction;
import com.pelvavan.extensions.functions.CopyTextFunction;
import com.pelvavan.extensions.functions.CurrencyTypeFunction;
import com.pelvavan.extensions.functions.DDNAFunction;
import com.pelvavan.extensions.functions.GCMFunction;
import com.pelvavan.extensions.functions.HelpshiftFunction;
import com.pelvavan.extensions.functions.InitFunction;
import com.pelvavan.extensions.functions.LogAction;
import com.pelvavan.extensions.functions.SettingsFunction;
import com.pelvavan.extensions.functions.SupportedFunction;
import com.pelvavan.extensions.functions.TapjoyFunction;
import com.pelvavan.extensions.functions.UUIDFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the names that ActionScript calls to the extension's functions.
 */
public class ChampionsExtensionContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map is built on each call, so each caller gets its own function instances;
		// ExampleAirHost.call asks for the table again on every call.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		
		// These keys are the names the ActionScript side passes, so renaming one breaks those
		// callers, and a repeated key would replace the earlier function.
		functions.put("init", new InitFunction());
		functions.put("log", new LogAction());
		functions.put("active", new ActiveFunction());
		functions.put("settings", new SettingsFunction());
		functions.put("uuid", new UUIDFunction());
		functions.put("supported", new SupportedFunction());
		functions.put("copyText", new CopyTextFunction());
		functions.put("currencyType", new CurrencyTypeFunction());
		functions.put("tapjoy", new TapjoyFunction());
		functions.put("chartboost", new ChartboostFunction());
		functions.put("ddna", new DDNAFunction());
		functions.put("helpshift", new HelpshiftFunction());
		functions.put("gcm", new GCMFunction());
		
		return functions;
	}

	/**
	 * This class has no fields of its own, so there is nothing to release.
	 */
	@Override
	public void dispose() { }
}
