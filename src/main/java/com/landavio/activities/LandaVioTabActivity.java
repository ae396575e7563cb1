/*
 * Builds a tab screen from resource arrays. Each entry of the class name array becomes a tab that
 * starts that activity, with its label, icon and tag taken from parallel arrays. Once the tabs
 * exist, it records the tab bar height in a static field. Its click handlers share the app or open
 * an options activity named by a string resource.
 */
package com.landavio.activities;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.landavio.res.ArrayIds;
import com.landavio.res.LayoutValues;
import com.landavio.res.StringIds;
import com.twinsmedia.activities.ContextProvider;

public class LandaVioTabActivity extends TabActivity
		implements
			ContextProvider {
	/**
	 * Static and package-visible, so it outlives the activity; it stays 0 until onCreate has run.
	 */
	static int tabBarHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(LayoutValues.tabLayout);

		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost

		// extract parameters from resources
		String[] classNames = LandaVioMAdserveActivity.loadStringArray(this,
				ArrayIds.tabClassNames);
		Integer[] iconResIds = com.twinsmedia.utils.Utils.getIntegerArray(
				this, ArrayIds.tabIcons);
		Integer[] labelResIds = com.twinsmedia.utils.Utils.getIntegerArray(
				this, ArrayIds.tabLabels);
		String[] tags = LandaVioMAdserveActivity.loadStringArray(this,
				ArrayIds.tabTags);

		// add tab for every activity
		for (int i = 0; i < classNames.length; ++i) {
			Class klass = null;
			try {
				klass = Class.forName(classNames[i]);
			} catch (ClassNotFoundException cnfe) {
				// A bad class name stops the whole screen from being built instead of skipping one
				// tab.
				throw new RuntimeException("Class " + classNames[i]
						+ " was not found. ", cnfe);
			}

			// create intent for particular activity
			Intent intent = new Intent().setClass(this, klass);
			// Each activity learns its own tab position from the TAB_NUMBER extra.
			intent.putExtra("TAB_NUMBER", i);

			tabHost.addTab(tabHost
					.newTabSpec(tags[i])
					.setIndicator(getString(labelResIds[i]),
							res.getDrawable(iconResIds[i]))
					.setContent(intent));
		}

		tabHost.setCurrentTab(0);
		int tabBarChildCount = tabHost.getTabWidget().getChildCount();
		// Reads the layout height of the last tab indicator; this needs at least one tab, and the
		// value can be a negative constant such as WRAP_CONTENT when no fixed height is set.
		tabBarHeight = tabHost.getTabWidget().getChildAt(tabBarChildCount - 1).getLayoutParams().height;
	}

	@Override
	public final Context getContext() {
		return this;
	}

	public void onBtnShareClick(View caller) {
		LandaVioMAdserveActivity.share(this);
	}

	public void onBtnOptionsClick(View caller) {
		String className = getString(StringIds.optionsActivityClass);
		Class klass = null;
		try {
			// If the named class does not exist, the click does nothing.
			klass = Class.forName(className);
			LandaVioMAdserveActivity.openActivity(this, klass);
		} catch (ClassNotFoundException ignored) {
		}

	}

}
