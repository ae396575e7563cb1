package com.zalvolia.galleryviewer;

public final class GridResources
{
    /**
     * Integer resource ids read with getInteger for the grid size.
     */
    public static final int columns = 2131165185;
    public static final int rows = 2131165186;
}
