package com.zalvolia.galleryviewer;

public final class ZoomIcons
{
    /**
     * Drawable resource ids for the zoom button background.
     */
    public static final int zoomOnIcon = R.drawable.zoom_on;
    public static final int zoomOffIcon = R.drawable.zoom_off;
}
