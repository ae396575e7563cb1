/*
 * Base for the ad activities: creates an ad controller and a web view controller once and
 * registers them under the string keys that AdActivity and FullScreenAdActivity use in their
 * layout maps.
 */
package com.landavio.activities;

import com.landavio.activities.controllers.AdserveController;
import com.landavio.activities.controllers.WebViewController;
import com.landavio.res.StringIds;
import com.twinsmedia.activities.TwinsMediaActivity;

public class LandaVioMAdserveActivity extends TwinsMediaActivity {
	private AdserveController adserveController = null;
	
	@Override
	public final void createControllers() {
		if (adserveController == null) {
			adserveController = new AdserveController(this);
			// Unlike the file viewer variant, this hands the ad controller to the lifecycle
			// listener list instead of forwarding overridden callbacks.
			addLifecycleListener(adserveController);
			registerController(getString(StringIds.adserveKey), adserveController);
	
			WebViewController webViewController = new WebViewController(this);
			registerController(getString(StringIds.webViewKey),
					webViewController);
		}
	}
}
