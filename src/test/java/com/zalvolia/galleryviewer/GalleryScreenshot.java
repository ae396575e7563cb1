/*
 * Starts the gallery and waits until it has loaded, then draws its whole window into an ARGB
 * bitmap with Robolectric's native graphics and writes that as a PNG.
 */
package com.zalvolia.galleryviewer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start: launches the gallery as Android would, lets it load, and writes the window to
 * target/gallery.png. Run with: mvn -B test -Dtest=GalleryScreenshot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreenshot {
    @Test
    public void start() throws InterruptedException, IOException {
        // startGallery returns only after the progress dialog has closed, so the thumbnails are in
        // place before drawing.
        View window = GalleryTest.startGallery().get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing into it needs the NATIVE
        // graphics mode to give real pixels.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        try (OutputStream out = new FileOutputStream("target/gallery.png")) {
            // For PNG the quality of 100 has no effect, since PNG is lossless; the target folder
            // must already exist for the stream to open.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
