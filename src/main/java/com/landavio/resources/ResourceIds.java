/*
 * Holds a single public integer constant named id.
 */
package com.landavio.resources;

public final class ResourceIds{

	public static final int id = 2131034118;
}
