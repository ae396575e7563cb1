/*
 * The gallery and picture screens share one top and one bottom layout and differ only in the main
 * part.
 */
package com.zalvolia.galleryviewer;

/**
 * The layouts of the gallery's and the picture viewer's three parts.
 */
public final class AdSettings
{
    public static final int galleryMain = R.layout.gallery;
    public static final int galleryTop = R.layout.top;
    public static final int galleryBottom = R.layout.bottom;
    public static final int pictureMain = R.layout.picture;
    public static final int pictureTop = R.layout.top;
    public static final int pictureBottom = R.layout.bottom;
}
