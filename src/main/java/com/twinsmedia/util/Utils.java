/*
 * Helpers shared by the activities: reading a typed array of resource references, and showing a
 * short toast.
 */
package com.twinsmedia.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.Toast;

public final class Utils {
	/**
	 * The resource ids that a typed array resource lists, 0 for an item that is no reference.
	 */
	public static Integer[] getResourceIds(Context context, int arrayId) {
		TypedArray array = context.getResources().obtainTypedArray(arrayId);
		Integer[] ids = new Integer[array.length()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = array.getResourceId(i, 0);
		}
		// The ids are copied out first, because the TypedArray must not be used once it is
		// recycled.
		array.recycle();
		return ids;
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
