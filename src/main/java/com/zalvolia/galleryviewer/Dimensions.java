/*
 * Dimension resource ids for thumbnail spacing and for the heights of the header, banner and
 * footer bars.
 */
package com.zalvolia.galleryviewer;

public final class Dimensions
{
    public static final int thumbnailHorizontalMargin = R.dimen.thumbnailHorizontalMargin;
    public static final int thumbnailVerticalMargin = R.dimen.thumbnailVerticalMargin;
    public static final int headerHeight = R.dimen.headerHeight;
    public static final int bannerHeight = R.dimen.bannerHeight;
    public static final int footerHeight = R.dimen.footerHeight;
}
