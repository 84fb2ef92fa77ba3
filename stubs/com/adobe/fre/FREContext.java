// Stand-in for the Adobe AIR runtime's FREContext. The runtime gives it the app's activity, and the
// status events it dispatches are kept in order for the runtime to take.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {

	private Activity _activity;
	private final List<String[]> _events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return _activity;
	}

	// Played by the runtime when it hands the context to the app.
	public void setActivity(Activity activity) {
		_activity = activity;
	}

	public synchronized void dispatchStatusEventAsync(String code, String level) {
		_events.add(new String[] { code, level });
	}

	// Played by the runtime: the events dispatched since the last call, as {code, level}.
	public synchronized List<String[]> takeEvents() {
		List<String[]> events = new ArrayList<String[]>(_events);
		_events.clear();
		return events;
	}
}
