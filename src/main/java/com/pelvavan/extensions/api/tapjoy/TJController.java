/*
 * Connects the Tapjoy SDK and shows its offerwall, forwarding activity start and stop and
 * reporting completed actions. A lazily created singleton holds an _init flag set by init, and
 * pause, resume, sendAction and showOfferwall do nothing until it is true. The class itself is the
 * connect listener and only logs the outcome. The offerwall uses its own anonymous placement
 * listener, which shows content as soon as it is ready. That listener sends "tjclosed" through
 * ChampionsExtension.context when the content is dismissed or the request fails.
 */
package com.pelvavan.extensions.api.tapjoy;

import android.app.Activity;
import android.content.Context;

import com.pelvavan.extensions.ChampionsExtension;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.uuid.UID;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TJController implements TJConnectListener, TJPlacementListener {
	
	/**
	 * Set right after Tapjoy.connect is called, before onConnectSuccess or onConnectFailure
	 * arrives, so it records that a connect was attempted, not that it succeeded.
	 */
	private boolean _init = false;
	/**
	 * Replaced on each showOfferwall call; the field keeps the latest placement reachable while
	 * its request is pending.
	 */
	private TJPlacement _offerwallPlacement;
	
	private static TJController _instance;
	public static TJController getInstance() {
		
		if(_instance == null)
			_instance = new TJController();
		
		return _instance;
	}
	
	public void init(Context context, String id) {
		
		Hashtable<String, Object> flags = new Hashtable<String, Object>();
		// SDK logging is on only for non-release builds, and the option is passed as the string
		// "true" or "false".
		flags.put("TJC_OPTION_ENABLE_LOGGING", ChampionsExtension.release ? "false" : "true");
		// Tags the connection with the same UID value the other SDK wrappers use as their user
		// identifier.
		flags.put("TJC_OPTION_USER_ID", UID.getUID(context));

		Tapjoy.connect(context, id, flags, this);
		
		Logger.debug("Tapjoy setup");
		
		_init = true;	
	}
	
	public void pause(Activity activity) {
		if(_init)
			Tapjoy.onActivityStop(activity);		
	}
	
	public void resume(Activity activity) {
		if(_init)
			Tapjoy.onActivityStart(activity);
	}
	
	public void sendAction(String code) {
		if(_init)
				Tapjoy.actionComplete(code);
	}
	
	public void showOfferwall(Activity activity) {
		if(_init) {
			// A fresh placement and listener are built on every call, so each offerwall request
			// reports only its own events.
			_offerwallPlacement = new TJPlacement(activity, "offerwall_unit", new TJPlacementListener() {
				
				@Override
				public void onRequestSuccess(TJPlacement placement) {
					Logger.debug("onRequestSuccess for placement " + placement.getName());
				}
				
				@Override
				public void onRequestFailure(TJPlacement placement, TJError error) {
					Logger.debug("Offerwall error: " + error.message);
					// Sending "tjclosed" on failure as well as on dismiss gives the caller one
					// signal that the offerwall is over either way.
					ChampionsExtension.context.dispatchStatusEventAsync("tjclosed", "tjclosed");
				}
				
				@Override
				public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) { }
				
				@Override
				public void onContentShow(TJPlacement placement) {
					Logger.debug("onContentShow for placement " + placement.getName());
				}
				
				@Override
				public void onContentReady(TJPlacement placement) {
					Logger.debug("onContentReady for placement " + placement.getName());
					
					// Content is shown the moment it loads, so the requestContent call below leads
					// straight to display with no separate show step.
					placement.showContent();
				}
				
				@Override
				public void onContentDismiss(TJPlacement placement) {
					Logger.debug("onContentDismiss for placement " + placement.getName());
					ChampionsExtension.context.dispatchStatusEventAsync("tjclosed", "tjclosed");
				}
				
				@Override
				public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) { }
			});
			
			_offerwallPlacement.requestContent();
		}
	}

	@Override
	public void onConnectSuccess() {
		Logger.debug("Tapjoy connect Succeeded");
	}

	@Override
	public void onConnectFailure() {
		Logger.debug("Tapjoy connect Failed");
	}

	/**
	 * The offerwall placement above has its own listener, so these class-level placement callbacks
	 * only log.
	 */
	@Override
	public void onRequestSuccess(TJPlacement placement) {
		Logger.debug("Tapjoy on request success, contentAvailable: " + placement.isContentAvailable());
	}

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		Logger.debug("Tapjoy send event " + placement.getName() + " failed with error: " + error.message);
	}

	@Override
	public void onContentReady(TJPlacement placement) {
		Logger.debug("Tapjoy content ready");
	}

	@Override
	public void onContentShow(TJPlacement placement) {
		Logger.debug("Tapjoy content show");
	}

	@Override
	public void onContentDismiss(TJPlacement placement) {
		Logger.debug("Tapjoy direct play content did disappear");
	}

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) { }

	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) { }
}
