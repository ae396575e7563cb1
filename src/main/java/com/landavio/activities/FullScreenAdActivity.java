/*
 * Shows a full-screen ad by passing initLayout a map in which the top and web view keys both point
 * to the main layout and the adserve key points to the bottom layout.
 */
package com.landavio.activities;

import android.os.Bundle;

import com.landavio.res.LayoutValues;
import com.landavio.res.StringIds;

import java.util.HashMap;
import java.util.Map;

public class FullScreenAdActivity extends LandaVioMAdserveActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Map layouts = new HashMap(3);
		layouts
				.put(getString(StringIds.topKey),
						LayoutValues.fullScreenMain);
		layouts
				.put(getString(StringIds.webViewKey),
						LayoutValues.fullScreenMain);
		layouts
				.put(getString(StringIds.adserveKey),
						LayoutValues.fullScreenBottom);
		initLayout(savedInstanceState, layouts);
	}
}
