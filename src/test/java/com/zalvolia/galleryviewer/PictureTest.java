/*
 * Robolectric tests of the picture viewer. Each test opens it through the gallery the way a user
 * does, then drives it with clicks and synthetic swipe and pinch gestures. The tests check the
 * shown index and resource, the navigation button visibility, the zoom icon and scale, the
 * wallpaper result and closing. The shared static GalleryActivity.pictureIds is swapped in one
 * test and always restored in a finally block, so test order does not matter.
 */
package com.zalvolia.galleryviewer;

import static com.zalvolia.galleryviewer.GalleryTest.shownResource;
import static com.zalvolia.galleryviewer.GalleryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    /** A device that refuses every wallpaper. */
    @Implements(WallpaperManager.class)
    public static class RefusingWallpaperManager extends ShadowWallpaperManager {
        /**
         * Every wallpaper request fails with an IOException. The test that names this shadow in
         * its Config uses it to reach the viewer's failure toast.
         */
        @Implementation
        protected void setBitmap(Bitmap bitmap) throws IOException {
            throw new IOException("refused");
        }
    }

    /** Opens the picture viewer the way the gallery does: a tap on the picture's thumbnail. */
    static PictureActivity openPicture(int index) throws InterruptedException {
        GalleryActivity gallery = GalleryTest.startGallery().get();
        // Pages hold four cells. For index 5 this clicks next once (5 / 4 = 1) and then taps cell
        // 1 (5 % 4).
        for (int page = 0; page < index / 4; page++) {
            gallery.findViewById(ViewIds.nextButton).performClick();
        }
        // The intent from tapCell builds the viewer, so it starts with the same extras a real tap
        // would send. setup() runs it through create, start and resume.
        return Robolectric.buildActivity(PictureActivity.class, GalleryTest.tapCell(gallery, index % 4)).setup().get();
    }

    /**
     * Checks the index, that the slider shows that index's picture resource, and the previous and
     * next visibilities, which are passed as View constants.
     */
    static void assertNav(PictureActivity viewer, int index, int previous, int next) {
        assertEquals(index, viewer.slider.getCurrentIndex());
        assertEquals(GalleryActivity.getPictureId(index), shownResource(viewer.slider));
        assertEquals(previous, viewer.findViewById(ViewIds.previousButton).getVisibility());
        assertEquals(next, viewer.findViewById(ViewIds.nextButton).getVisibility());
    }

    /**
     * A three-event drag at y = 100 over 100 ms, with a midpoint move. The tests show that
     * right-to-left (250 to 50) moves forward and left-to-right moves back.
     */
    static void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Both pointers keep y = 200. Only their spread around x = 160 changes, so the gesture is a
     * pure horizontal zoom.
     */
    static void pinch(View view) {
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            pointers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].y = 200;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        int[] spreads = { 100, 150, 200, 250 };
        for (int step = 0; step < spreads.length; step++) {
            coords[0].x = 160 - spreads[step];
            coords[1].x = 160 + spreads[step];
            // The first step marks pointer index 1 in the pointer-index bits, so the second finger
            // lands then. Later steps are plain moves.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The fingers move apart from 200 px to 500 px, a 2.5× growth, at times 10, 20, 30 and
            // 40 ms after the first down.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step + 10, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void opensAtTheTappedPicture() throws InterruptedException {
        PictureActivity viewer = openPicture(1);
        assertNav(viewer, 1, View.VISIBLE, View.VISIBLE);
        assertEquals(View.VISIBLE, viewer.findViewById(ViewIds.closeButton).getVisibility());
        // Index 0 hides previous and index 5 hides next, so the list's bounds are 0 and 5.
        assertNav(openPicture(0), 0, View.INVISIBLE, View.VISIBLE);
        assertNav(openPicture(5), 5, View.VISIBLE, View.INVISIBLE);
        // a lone picture takes the first picture's branch
        int[] pictures = GalleryActivity.pictureIds;
        // This replaces the static list for this test only. The finally block puts the full list
        // back for the other tests.
        GalleryActivity.pictureIds = new int[] { pictures[0] };
        try {
            // Reuses the first viewer's intent with PIC_NUM as a string extra, which skips the
            // gallery.
            PictureActivity lone = Robolectric.buildActivity(PictureActivity.class, viewer.getIntent().putExtra("PIC_NUM", "0")).setup().get();
            assertNav(lone, 0, View.INVISIBLE, View.VISIBLE);
        } finally {
            GalleryActivity.pictureIds = pictures;
        }
    }

    @Test
    public void buttonsAndSwipesMoveWithinThePictures() throws InterruptedException {
        PictureActivity viewer = openPicture(0);
        viewer.findViewById(ViewIds.nextButton).performClick();
        assertNav(viewer, 1, View.VISIBLE, View.VISIBLE);
        swipe(viewer.slider, 250, 50);
        assertNav(viewer, 2, View.VISIBLE, View.VISIBLE);
        // Previous moves 2 to 1, and the right swipe then moves 1 to 0.
        viewer.findViewById(ViewIds.previousButton).performClick();
        swipe(viewer.slider, 50, 250);
        assertNav(viewer, 0, View.INVISIBLE, View.VISIBLE);
        // A second right swipe at index 0 must leave the viewer where it is.
        swipe(viewer.slider, 50, 250);
        assertNav(viewer, 0, View.INVISIBLE, View.VISIBLE);
        // Six forward steps from 0 still stop at 5, so showNext does not run past the last
        // picture.
        for (int i = 0; i < 6; i++) {
            viewer.slider.showNext();
        }
        assertNav(viewer, 5, View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void zoomScalesByPinchAndStopsSwipes() throws InterruptedException {
        PictureActivity viewer = openPicture(2);
        // Child 1 of the options group is the zoom toggle, and child 0 is the wallpaper button.
        View zoomButton = ((ViewGroup) viewer.findViewById(ViewIds.pictureOptions)).getChildAt(1);
        zoomButton.performClick();
        assertEquals(ZoomIcons.zoomOnIcon, shadowOf(zoomButton.getBackground()).getCreatedFromResId());
        pinch(viewer.slider);
        assertTrue(viewer.slider.getScaleX() > 1.5f);
        // While zoomed, a forward swipe leaves the index at 2.
        swipe(viewer.slider, 250, 50);
        assertEquals(2, viewer.slider.getCurrentIndex());

        zoomButton.performClick();
        assertEquals(ZoomIcons.zoomOffIcon, shadowOf(zoomButton.getBackground()).getCreatedFromResId());
        // Turning zoom off must reset the scale to exactly 1; the delta is 0.
        assertEquals(1f, viewer.slider.getScaleX(), 0f);
        swipe(viewer.slider, 250, 50);
        // With zoom off, swipes move again, from 2 to 3.
        assertEquals(3, viewer.slider.getCurrentIndex());
    }

    /**
     * Clicks options child 0 and expects a progress dialog with the settingWallpaper text. It then
     * waits until the dialog is no longer showing before reading the toast, so the toast checked
     * is the outcome's.
     */
    static void setWallpaper(PictureActivity viewer, String message) throws InterruptedException {
        ((ViewGroup) viewer.findViewById(ViewIds.pictureOptions)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(viewer.getString(Strings.settingWallpaper), ((ShadowProgressDialog) Shadow.extract(dialog)).getMessage());
        waitFor(() -> !dialog.isShowing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsTheShownPictureAsWallpaper() throws InterruptedException {
        PictureActivity viewer = openPicture(3);
        setWallpaper(viewer, "Wallpaper set");
        // Reads the system wallpaper bitmap that the shadow recorded.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        // Compares one pixel with a fixed ARGB value, so a missing or wrong bitmap fails.
        assertEquals(0xFFFDD835, wallpaper.getPixel(10, 10));
    }

    @Test
    @Config(shadows = RefusingWallpaperManager.class)
    public void reportsAWallpaperThatCannotBeSet() throws InterruptedException {
        // With the refusing shadow, the same dialog still appears and is dismissed, followed by
        // the failure toast.
        setWallpaper(openPicture(0), "Wallpaper could not be set");
    }

    @Test
    public void closeFinishesTheViewer() throws InterruptedException {
        PictureActivity viewer = openPicture(0);
        viewer.findViewById(ViewIds.closeButton).performClick();
        // Close ends the activity, and isFinishing reports it.
        assertTrue(viewer.isFinishing());
    }
}
