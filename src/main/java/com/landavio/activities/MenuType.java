/*
 * The tests read a type's name: a MENU3 prefix adds a third button, and an IMG_BTN suffix gives
 * image buttons.
 */
package com.landavio.activities;

public enum MenuType {
	MENU2, MENU3, MENU2_IMG_BTN, MENU3_IMG_BTN
}
