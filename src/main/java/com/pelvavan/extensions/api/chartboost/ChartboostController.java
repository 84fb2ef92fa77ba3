/*
 * Wraps the Chartboost SDK's static calls in one lazily created instance. show and the activity
 * lifecycle calls reach the SDK only after init has started it; before that they do nothing.
 */
package com.pelvavan.extensions.api.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.pelvavan.extensions.Logger;

/**
 * Singleton Chartboost wrapper; every call except init is a no-op until init has run.
 */
public class ChartboostController {

	private static final String LOCATION_DEFAULT = "Default";
	
	/**
	 * Once set to true it stays true, because nothing here resets it.
	 */
	private boolean _init = false;
	
	private static ChartboostController _instance;
	public static ChartboostController getInstance() {
		
		if(_instance == null)
			_instance = new ChartboostController();
		
		return _instance;
	}
	
	/**
	 * The controller is marked ready only after both SDK calls return, so if either one throws,
	 * _init stays false.
	 */
	public void init(Activity activity, String id, String signature) {
		Chartboost.startWithAppId(activity, id, signature);
		Chartboost.onCreate(activity);
		
		Logger.debug("Chartboost init");
		_init = true;
	}
	
	public void show() {
		if(_init) {
			Chartboost.showInterstitial(LOCATION_DEFAULT);
			Logger.debug("Show Chartboost interstitial");
		}
	}
	
	public void resume(Activity activity) {
		if(_init)
			Chartboost.onResume(activity);
	}
	
	public void pause(Activity activity) {
		if(_init)
			Chartboost.onPause(activity);
	}
	
	public void destroy(Activity activity) {
		if(_init)
			Chartboost.onDestroy(activity);
	}
}
