/*
 * TwinsMediaActivity calls init once per initLayout, with findViewById narrowed to the registered
 * part.
 */
package com.twinsmedia.activities;

/**
 * Sets up the part of a screen that it is registered for.
 */
public interface ViewController {
	void init();
}
