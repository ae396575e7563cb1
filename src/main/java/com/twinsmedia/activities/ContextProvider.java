/*
 * Lets TwinsMediaActivity's static helpers reach a Context without holding an activity.
 */
package com.twinsmedia.activities;

import android.content.Context;

public interface ContextProvider {
	Context getContext();
}
