/*
 * View ids in the menu and ad layouts: the three menu buttons, the message, the container filled
 * from TOP_LAYOUT_ID, the header, its spacer and the banner view.
 */
package com.landavio.res;

public final class ViewIds {
	public static final int btn1 = R.id.btn1;
	public static final int btn2 = R.id.btn2;
	public static final int btn3 = R.id.btn3;
	public static final int message = R.id.message;
	public static final int topLayoutContainer = R.id.topLayoutContainer;
	public static final int header = R.id.header;
	public static final int headerSpacer = R.id.headerSpacer;
	public static final int controllerView = R.id.controllerView;
}
