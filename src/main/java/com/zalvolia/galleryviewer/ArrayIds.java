/*
 * Ids of the gallery's arrays: pictures, thumbnail view ids, and the layouts placed between grid
 * rows along with their contents.
 */
package com.zalvolia.galleryviewer;

public final class ArrayIds
{
    public static final int pictures = R.array.pictures;
    public static final int thumbnails = R.array.pictures;
    public static final int thumbnailViewIds = R.array.thumbnailViewIds;
    public static final int rowLayoutIds = R.array.rowLayoutIds;
    public static final int rowContentLayouts = R.array.rowContentLayouts;
}
