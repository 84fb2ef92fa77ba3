// Stand-in for the Tapjoy SDK's placement. It shows nothing: a request succeeds once the SDK has
// connected, and showing the content reports it shown and then dismissed, as the real one does
// when its screen has come and gone.
package com.tapjoy;

import android.content.Context;

public class TJPlacement {

	private final String _name;
	private final TJPlacementListener _listener;
	private boolean _contentAvailable = false;

	public TJPlacement(Context context, String name, TJPlacementListener listener) {
		_name = name;
		_listener = listener;
	}

	public String getName() {
		return _name;
	}

	public boolean isContentAvailable() {
		return _contentAvailable;
	}

	public void requestContent() {
		if (!Tapjoy.isConnected()) {
			_listener.onRequestFailure(this, new TJError("Tapjoy is not connected"));
			return;
		}
		_contentAvailable = true;
		_listener.onRequestSuccess(this);
		_listener.onContentReady(this);
	}

	public void showContent() {
		if (_contentAvailable) {
			_contentAvailable = false;
			_listener.onContentShow(this);
			_listener.onContentDismiss(this);
		}
	}
}
