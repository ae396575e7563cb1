/*
 * Wraps the activity's ad view: init finds it by the controller view id, and pause, resume and
 * restart call into it only once init has found a view, so earlier calls do nothing. restart makes
 * the pause call and then the resume call.
 */
package com.landavio.activities.controllers;

import android.app.Activity;

import com.madserve.sdk.AdserveView;
import com.landavio.res.ViewIds;
import com.twinsmedia.activities.ViewController;
import com.twinsmedia.activities.lifecycle.LifecycleListener;

public final class AdserveController implements LifecycleListener,
		ViewController {
	private Activity activity = null;
	private AdserveView adserveView = null;

	public AdserveController(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void init() {
		adserveView = activity
				.findViewById(ViewIds.controllerView);
	}

	@Override
	public final void pause() {
		if (adserveView != null) {
			adserveView.c();
		}
	}

	@Override
	public final void resume() {
		if (adserveView != null) {
			adserveView.d();
		}
	}

	@Override
	public final void restart() {
		if (adserveView != null) {
			adserveView.c();
			adserveView.d();
		}
	}
}
