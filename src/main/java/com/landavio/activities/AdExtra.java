/*
 * Each constant's name() is the extra's key; numeric values such as ids and widths go in as
 * decimal strings.
 */
package com.landavio.activities;

/**
 * The names of AdActivity's string extras.
 */
public enum AdExtra {
	ORIENTATION, TYPE, BTN1_TEXT, BTN2_TEXT, BTN3_TEXT, BTN1_IMG_ID, BTN2_IMG_ID, BTN3_IMG_ID, BTN_WIDTH, BTN_HEIGHT, MESSAGE, TOP_LAYOUT_ID, IS_HEADER_VISIBLE
}
