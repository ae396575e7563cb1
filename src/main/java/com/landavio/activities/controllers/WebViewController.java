/*
 * When init runs, loads the URL from the webViewUrl string resource, with JavaScript enabled, into
 * the web view that has the controller view id in the host activity.
 */
package com.landavio.activities.controllers;

import android.webkit.WebView;

import com.landavio.res.StringIds;
import com.landavio.res.ViewIds;
import com.twinsmedia.activities.HostActivity;
import com.twinsmedia.activities.ViewController;

public final class WebViewController implements
		ViewController {

	private HostActivity activity = null;
	private int urlResId = StringIds.webViewUrl;

	public WebViewController(HostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void init() {
		// The view is used as a WebView without a null check, so the current layout must contain
		// one under this id.
		WebView webView = activity
				.findViewById(ViewIds.controllerView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(activity.getString(urlResId));
	}

}
