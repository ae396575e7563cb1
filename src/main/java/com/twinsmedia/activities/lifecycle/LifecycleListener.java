/*
 * restart is called on a configuration change, not on Activity.onRestart.
 */
package com.twinsmedia.activities.lifecycle;

/**
 * Told by its activity when it pauses, resumes or changes its configuration.
 */
public interface LifecycleListener {
	void pause();

	void resume();

	void restart();
}
