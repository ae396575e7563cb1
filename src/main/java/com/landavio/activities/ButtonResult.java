/*
 * BTN_1 answers 0, BTN_2 1, BTN_3 2 and BTN_BACK 3.
 */
package com.landavio.activities;

/**
 * AdActivity's result codes: the ordinal of the button that closed it.
 */
public enum ButtonResult {
	BTN_1, BTN_2, BTN_3, BTN_BACK
}
