package com.pelvavan.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The initializer that the AIR runtime loads; it keeps the one context that the functions and
 * controllers dispatch their events on.
 */
public class ChampionsExtension implements FREExtension {

	/**
	 * Set by init from its first argument; when true, init skips the KeyHash log line.
	 */
	public static boolean release = false;
	public static boolean active = false;
	public static FREContext context;

	@Override
	public void initialize() {
		Logger.debug("Extension initialized");
	}

	@Override
	public FREContext createContext(String contextType) {
		// Each call replaces the static context that the controllers dispatch on.
		context = new ChampionsExtensionContext();
		
		return context;
	}

	@Override
	public void dispose() {
		context = null;
	}
}
