/*
 * Reads string extras with a fallback, and reads typed arrays as resource ids.
 */
package com.twinsmedia.utils;

import android.content.Context;
import android.content.Intent;

public final class Utils {
	/**
	 * The string extra under that name, or the default when the intent has none.
	 */
	public static String getExtra(Intent intent, String name, String defaultValue) {
		// An empty string is kept as it is; only a missing extra, or one not stored as a string,
		// gives the default.
		String value = intent.getStringExtra(name);
		return value == null ? defaultValue : value;
	}

	public static Integer[] getIntegerArray(Context context, int arrayId) {
		return com.twinsmedia.util.Utils.getResourceIds(context, arrayId);
	}
}
