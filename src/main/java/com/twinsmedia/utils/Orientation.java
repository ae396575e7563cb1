/*
 * The tests pass these names as AdActivity's ORIENTATION extra; PORTRAIT stacks the menu buttons
 * vertically.
 */
package com.twinsmedia.utils;

public enum Orientation {
	PORTRAIT, LANDSCAPE
}
