/*
 * Maps each screen variant, by menu kind and orientation, to the layouts of its top, web and
 * bottom parts, and also names the full-screen ad's two parts and the tab screen. Portrait and
 * landscape differ only in the top part. Every menu variant shares the same web layout and puts
 * the ad layout at the bottom.
 */
package com.landavio.res;

public final class LayoutValues {
	public static final int menuPortraitTop = R.layout.menu_top;
	public static final int menuPortraitWeb = R.layout.menu_web;
	public static final int menuPortraitBottom = R.layout.ad;
	public static final int menuLandscapeTop = R.layout.menu_top_land;
	public static final int menuLandscapeWeb = R.layout.menu_web;
	public static final int menuLandscapeBottom = R.layout.ad;
	public static final int imageMenuPortraitTop = R.layout.image_menu_top;
	public static final int imageMenuPortraitWeb = R.layout.menu_web;
	public static final int imageMenuPortraitBottom = R.layout.ad;
	public static final int imageMenuLandscapeTop = R.layout.image_menu_top_land;
	public static final int imageMenuLandscapeWeb = R.layout.menu_web;
	public static final int imageMenuLandscapeBottom = R.layout.ad;
	/**
	 * The full-screen ad has no top part: only the plain web layout over the ad layout.
	 */
	public static final int fullScreenMain = R.layout.web;
	public static final int fullScreenBottom = R.layout.ad;
	public static final int tabLayout = R.layout.tabs;
}
