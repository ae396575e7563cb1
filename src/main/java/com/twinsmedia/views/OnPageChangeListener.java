/*
 * ViewSlider calls it with the new index each time a picture is shown, including through
 * setPictures.
 */
package com.twinsmedia.views;

public interface OnPageChangeListener {
	void onPageChanged(int pageIndex);
}
