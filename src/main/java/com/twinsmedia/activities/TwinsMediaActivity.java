/*
 * Builds a screen from keyed parts. A subclass registers controllers in createControllers, and
 * initLayout inflates each distinct layout into one FrameLayout. It then runs each matching
 * controller's init, with findViewById narrowed to that controller's part. Lifecycle listeners are
 * told of pause, resume and configuration changes in the order they were added. The static helpers
 * take a ContextProvider, so code that is not an activity can load string arrays, share the app or
 * open an activity.
 */
package com.twinsmedia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.twinsmedia.activities.lifecycle.LifecycleListener;
import com.twinsmedia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An activity whose screen is laid out of parts, each a layout given under a key. The controller
 * registered under a part's key sets that part up.
 */
public abstract class TwinsMediaActivity extends Activity implements HostActivity {
	/**
	 * Keyed by part key; registering again under a key replaces the earlier controller.
	 */
	private final Map<String, ViewController> controllers = new HashMap<String, ViewController>();
	private final List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
	/** The part whose controller is being initialised; null when the whole window is searched. */
	private View initialisedPart = null;
	/**
	 * Set once Activity.onCreate has run, so initLayout does not run it a second time after a
	 * subclass's onCreate has already called super.
	 */
	private boolean created = false;

	/**
	 * Called by initLayout before any part exists, so it may only register controllers, not look
	 * up views.
	 */
	public abstract void createControllers();

	public void registerController(String key, ViewController controller) {
		controllers.put(key, controller);
	}

	public void addLifecycleListener(LifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		created = true;
	}

	/**
	 * Lays the screen out of the parts that the map gives (key: part's key, value: its layout id),
	 * each layout inflated once into one FrameLayout, where it places itself by its own layout
	 * parameters. Then each controller registered under a key of the map is initialised, finding
	 * its views in its own part. Runs Activity.onCreate first where the caller has not.
	 */
	public void initLayout(Bundle savedInstanceState, Map layouts) {
		if (!created) {
			super.onCreate(savedInstanceState);
			created = true;
		}
		// Runs on every initLayout call, and controllers registered again under the same keys
		// replace the earlier ones.
		createControllers();
		FrameLayout content = new FrameLayout(this);
		Map<Object, View> parts = new HashMap<Object, View>();
		// Keys that share a layout id share one part. With top→A, web→B and ad→B, only A and B are
		// inflated, and the web and ad controllers both search the B part.
		for (Object layout : layouts.values()) {
			if (!parts.containsKey(layout)) {
				// The part is inflated against content but not attached, so its FrameLayout
				// parameters such as gravity are kept; a map value that is not an Integer fails
				// this cast.
				View part = getLayoutInflater().inflate((Integer) layout, content, false);
				content.addView(part);
				parts.put(layout, part);
			}
		}
		// The content is set before any controller runs, so every part is in the window when init
		// looks up its views.
		setContentView(content);
		for (Object key : layouts.keySet()) {
			// A key with no registered controller is skipped, but its part is still shown.
			ViewController controller = controllers.get(key);
			if (controller != null) {
				// findViewById is narrowed to this key's part while its init runs.
				initialisedPart = parts.get(layouts.get(key));
				controller.init();
			}
		}
		// Cleared so that lookups after layout search the whole window again.
		initialisedPart = null;
	}

	@Override
	public <T extends View> T findViewById(int id) {
		// The same id may appear in several parts, and each controller finds the one in its own
		// part.
		return initialisedPart != null ? initialisedPart.<T>findViewById(id) : super.<T>findViewById(id);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Listeners run after the framework's own handling, in the order they were added.
		for (LifecycleListener listener : lifecycleListeners) {
			listener.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (LifecycleListener listener : lifecycleListeners) {
			listener.resume();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A configuration change is passed on as restart, whether or not the activity is paused at
		// the time.
		for (LifecycleListener listener : lifecycleListeners) {
			listener.restart();
		}
	}

	public static String[] loadStringArray(ContextProvider provider, int arrayId) {
		return provider.getContext().getResources().getStringArray(arrayId);
	}

	/**
	 * Offers the app's label and package to whatever app the user picks to send text with.
	 */
	public static void share(ContextProvider provider) {
		Context context = provider.getContext();
		// The label and package "Gallery Viewer" and "com.zalvolia.galleryviewer" give the text
		// "Gallery Viewer (com.zalvolia.galleryviewer)".
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
				context.getApplicationInfo().loadLabel(context.getPackageManager()) + " (" + context.getPackageName() + ")");
		// Wrapping the intent in a chooser makes the user pick the target app each time.
		context.startActivity(Intent.createChooser(send, null));
	}

	public static void openActivity(ContextProvider provider, Class activityClass) {
		provider.getContext().startActivity(new Intent(provider.getContext(), activityClass));
	}

	public int[] loadResourceIds(int arrayId) {
		// Unboxes the ids that Utils.getResourceIds lists; items that are not references come back
		// as 0.
		Integer[] ids = Utils.getResourceIds(this, arrayId);
		int[] result = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			result[i] = ids[i];
		}
		return result;
	}

	public void launchActivity(Class activityClass, Map<String, String> extras) {
		Intent intent = new Intent(this, activityClass);
		// Only string extras are passed; an empty map starts the activity with none.
		for (Map.Entry<String, String> extra : extras.entrySet()) {
			intent.putExtra(extra.getKey(), extra.getValue());
		}
		startActivity(intent);
	}
}
