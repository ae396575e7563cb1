/*
 * String resource ids for the gallery: the parts' keys, the thumbnail scale mode, and the messages
 * shown while a wallpaper is set and after it succeeds or fails.
 */
package com.zalvolia.galleryviewer;

public final class Strings
{
    public static final int adKeyMain = R.string.adKeyMain;
    /** The top and bottom parts go under the ad library's top and adserve keys. */
    public static final int adKeyTop = R.string.topKey;
    public static final int adKeyBottom = R.string.adserveKey;
    public static final int thumbnailScaleMode = R.string.thumbnailScaleMode;
    public static final int scaleModeFitXy = R.string.scaleModeFitXy;
    public static final int settingWallpaper = R.string.settingWallpaper;
    public static final int wallpaperSet = R.string.wallpaperSet;
    public static final int wallpaperFailed = R.string.wallpaperFailed;
}
