/*
 * String resource ids for the parts' keys, the web part's page address and the options screen's
 * activity class name.
 */
package com.landavio.res;

public final class StringIds {
	public static final int topKey = R.string.topKey;
	public static final int webViewKey = R.string.webViewKey;
	public static final int adserveKey = R.string.adserveKey;
	public static final int webViewUrl = R.string.webViewUrl;
	public static final int optionsActivityClass = R.string.optionsActivityClass;
}
