package com.landavio.activities;

import android.os.Bundle;

import com.landavio.res.LayoutValues;
import com.landavio.res.StringIds;

import java.util.HashMap;
import java.util.Map;

public class FullScreenAdActivity extends LandaVioMAdserveActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The top and web view entries both use fullScreenMain. Only adserve gets
		// fullScreenBottom. The map is rebuilt on every onCreate.
		Map extrasForStoryReading = new HashMap(3);
		extrasForStoryReading
				.put(getString(StringIds.topKey),
						LayoutValues.fullScreenMain);
		extrasForStoryReading
				.put(getString(StringIds.webViewKey),
						LayoutValues.fullScreenMain);
		extrasForStoryReading
				.put(getString(StringIds.adserveKey),
						LayoutValues.fullScreenBottom);
		initLayout(savedInstanceState, extrasForStoryReading);
	}
}
