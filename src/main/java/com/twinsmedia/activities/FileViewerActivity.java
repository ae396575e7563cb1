/*
 * Builds its screen from the layouts in the intent's int extras, then reads the whole file at the
 * intent's data URI and shows it as UTF-8 text. Subclasses supply createControllers, which
 * initLayout calls before it inflates the parts, so their controllers set up the other parts.
 */
package com.twinsmedia.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.twinsmedia.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the text file that the starting intent's data names. The intent's int extras give, under
 * each part's key, that part's layout; the text goes into the TextView android.R.id.text1.
 */
public abstract class FileViewerActivity extends TwinsMediaActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every extra is read as an int, keyed by part; a key whose value is not an int reads as
		// 0.
		Map<String, Integer> layouts = new HashMap<String, Integer>();
		Bundle extras = getIntent().getExtras();
		for (String key : extras.keySet()) {
			layouts.put(key, extras.getInt(key));
		}
		// This onCreate does not call super, so initLayout runs Activity.onCreate through its
		// created check.
		initLayout(savedInstanceState, layouts);
		// The file is read only after the layout is set, because text1 has to exist in one of the
		// parts by then.
		try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
			((TextView) findViewById(android.R.id.text1)).setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			// If the read fails, its message shows as a toast and the text view keeps whatever its
			// layout gave it.
			Utils.showMessage(this, e.toString());
		}
	}
}
