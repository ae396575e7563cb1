/*
 * Adds an ad controller and a web view controller to the file viewer activity under the shared
 * string keys. It drives the ad controller from the activity's own callbacks: pause on onPause,
 * resume on onResume, and restart on configuration changes.
 */
package com.landavio.activities;

import android.content.res.Configuration;

import com.landavio.activities.controllers.AdserveController;
import com.landavio.activities.controllers.WebViewController;
import com.landavio.res.StringIds;
import com.twinsmedia.activities.FileViewerActivity;

public class LandaVioFileViewerMAdserveActivity extends FileViewerActivity {
	private AdserveController adserveController = null;

	@Override
	public final void createControllers() {
		// The null check makes repeated calls register each controller only once.
		if (adserveController == null) {
			adserveController = new AdserveController(this);
			registerController(getString(StringIds.adserveKey), adserveController);

			WebViewController webViewController = new WebViewController(
					this);
			registerController(getString(StringIds.webViewKey), webViewController);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
		// Each forward is skipped while createControllers has not yet run.
		if (adserveController != null) {
			adserveController.restart();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adserveController != null) {
			adserveController.pause();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adserveController != null) {
			adserveController.resume();
		}
	}

}
