/*
 * Stand-in for the outside ad SDK's banner view (an ad service, not rebuilt here): a plain view,
 * usable from XML, that shows a solid "Ad" placeholder. c() pauses the banner and d() resumes it;
 * a paused banner shows disabled.
 */
package com.madserve.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdserveView extends TextView {
	public AdserveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
	}

	public void c() {
		setEnabled(false);
	}

	public void d() {
		setEnabled(true);
	}
}
