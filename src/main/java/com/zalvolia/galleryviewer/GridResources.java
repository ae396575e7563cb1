/*
 * Resource ids that LoadGalleryTask reads as the thumbnail grid's row and column counts.
 */
package com.zalvolia.galleryviewer;

public final class GridResources
{
    public static final int columns = R.integer.columns;
    public static final int rows = R.integer.rows;
}
