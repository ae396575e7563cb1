/*
 * TwinsMediaActivity implements this, so during init a controller's findViewById searches only its
 * own part.
 */
package com.twinsmedia.activities;

import android.view.View;

/**
 * What a controller asks of the activity that holds it.
 */
public interface HostActivity {
	<T extends View> T findViewById(int id);

	String getString(int resId);
}
