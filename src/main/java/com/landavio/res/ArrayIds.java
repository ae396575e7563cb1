/*
 * Resource ids of the string arrays that give the tab bar's activity class names, icons, labels
 * and tags.
 */
package com.landavio.res;

public final class ArrayIds {
	public static final int tabClassNames = R.array.tabClassNames;
	public static final int tabIcons = R.array.tabIcons;
	public static final int tabLabels = R.array.tabLabels;
	public static final int tabTags = R.array.tabTags;
}
