package android.app.wallpaper;

/**
 * An SDK 36 class that Robolectric 4.18.1's wallpaper shadow refers to; android-all 15 lacks it.
 */
public final class WallpaperDescription {
}
