package com.zalvolia.galleryviewer;

public final class ZoomIcons
{
    /**
     * Fixed drawable resource ids for the zoom button background.
     */
    public static final int zoomOnIcon = 2130838435;
    public static final int zoomOffIcon = 2130838436;
}
