// Stand-in for the Helpshift SDK's rating alert listener.
package com.helpshift;

public interface HSAlertToRateAppListener {

	void onAction(Helpshift.HS_RATE_ALERT buttonType);
}
