/*
 * Ids of the gallery's paging and close buttons, picture options, the thumbnail grid and the
 * slider.
 */
package com.zalvolia.galleryviewer;

public final class ViewIds
{
    public static final int previousButton = R.id.previousButton;
    public static final int nextButton = R.id.nextButton;
    public static final int pictureOptions = R.id.pictureOptions;
    public static final int galleryLayout = R.id.galleryLayout;
    public static final int viewSlider = R.id.viewSlider;
    public static final int closeButton = R.id.closeButton;
}
