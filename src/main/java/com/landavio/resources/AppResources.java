/*
 * Declares an empty final class with no members or behavior.
 */
package com.landavio.resources;

public final class AppResources {
}
