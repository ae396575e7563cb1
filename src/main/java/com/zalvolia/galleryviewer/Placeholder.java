/*
 * An empty class that declares no fields or methods.
 */
package com.zalvolia.galleryviewer;

public final class Placeholder
{
}
