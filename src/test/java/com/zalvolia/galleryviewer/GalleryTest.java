/*
 * Checks the gallery under Robolectric: the first page of its 2 by 2 thumbnail grid, paging with
 * next and previous, and opening a picture by tapping a cell. It also checks the grid without row
 * layouts and the banner's lifecycle. Loading happens behind a progress dialog, so startGallery
 * and waitFor poll the main looper until that dialog closes. Other tests reuse both helpers.
 */
package com.zalvolia.galleryviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.madserve.sdk.AdserveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Polls up to 500 times, 10 ms apart, which is about five seconds. Each pass idles the main
     * looper so posted work such as onPostExecute runs, and the test fails if the condition never
     * holds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the launcher as Android would and waits until its progress dialog has closed. */
    static ActivityController<GalleryActivity> startGallery() throws InterruptedException {
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        // The latest dialog is the one the ProgressDialogTask shows during setup.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
        return controller;
    }

    static int shownResource(ImageView view) {
        // Compares pictures by the resource id that Robolectric records for the drawable.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps a cell of the grid and returns the intent that the tap started. */
    static Intent tapCell(GalleryActivity gallery, int cell) {
        // Clicks the cell's view directly and reads back the intent the click started.
        gallery.thumbnailViews[cell].performClick();
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void startLoadsTheFirstPageOfTheGrid() throws InterruptedException {
        ActivityController<GalleryActivity> controller = startGallery();
        GalleryActivity gallery = controller.get();
        // Six pictures with four cells per page make two pages, pictures 0 to 3 and then 4 and 5.
        int[] pictures = gallery.loadResourceIds(ArrayIds.pictures);
        assertEquals(6, pictures.length);
        ViewGroup grid = gallery.findViewById(ViewIds.galleryLayout);
        // 2 x 2 thumbnails and one row layout, holding its content, between the two rows
        assertEquals(5, grid.getChildCount());
        assertEquals(4, gallery.thumbnailViews.length);
        ViewGroup row = gallery.findViewById(R.id.row1);
        assertEquals(1, row.getChildCount());
        // The row layout sits at index 2, after the first row's two thumbnails.
        assertEquals(grid.getChildAt(2), row);
        for (int i = 0; i < 4; i++) {
            assertEquals(pictures[i], shownResource(gallery.thumbnailViews[i]));
        }
        // On the first page previous is hidden and next is shown, while options and close stay
        // invisible in the grid.
        assertEquals(View.INVISIBLE, gallery.findViewById(ViewIds.pictureOptions).getVisibility());
        assertEquals(View.INVISIBLE, gallery.findViewById(ViewIds.closeButton).getVisibility());
        assertEquals(View.INVISIBLE, gallery.findViewById(ViewIds.previousButton).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(ViewIds.nextButton).getVisibility());
        // the ad part's banner was found by its controller: it follows the activity's pause
        AdserveView banner = gallery.findViewById(R.id.controllerView);
        controller.pause();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
    }

    /** A gallery configured with no row layouts between its rows. */
    public static class NoRowLayoutsGallery extends GalleryActivity {
        /**
         * Built once and reused, so every lookup sees the same overridden resources.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public TypedArray obtainTypedArray(int id) {
                        // With no attributes this gives an empty TypedArray, so rowLayoutIds reads
                        // as having no items, while other arrays load as usual.
                        return id == ArrayIds.rowLayoutIds ? obtainStyledAttributes(new int[0]) : super.obtainTypedArray(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void withoutRowLayoutsTheRowsStackDirectly() throws InterruptedException {
        GalleryActivity gallery = Robolectric.buildActivity(NoRowLayoutsGallery.class).setup().get();
        // Waits for the dialog the way startGallery does, but for this subclass.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ViewGroup grid = gallery.findViewById(ViewIds.galleryLayout);
        // Four thumbnails with no row layout between the rows.
        assertEquals(4, grid.getChildCount());
        RelativeLayout.LayoutParams secondRow = (RelativeLayout.LayoutParams) gallery.thumbnailViews[2].getLayoutParams();
        // Cell 2 starts the second row and is placed directly below cell 1.
        assertEquals(gallery.thumbnailViews[1].getId(), secondRow.getRule(RelativeLayout.BELOW));
    }

    @Test
    public void nextAndPreviousPageThroughThePictures() throws InterruptedException {
        GalleryActivity gallery = startGallery().get();
        int[] pictures = GalleryActivity.getPictureIds();
        gallery.findViewById(ViewIds.nextButton).performClick();
        // Page two holds pictures 4 and 5 in cells 0 and 1, and cells 2 and 3 show transparent.
        assertEquals(pictures[4], shownResource(gallery.thumbnailViews[0]));
        assertEquals(pictures[5], shownResource(gallery.thumbnailViews[1]));
        assertEquals(android.R.color.transparent, shownResource(gallery.thumbnailViews[2]));
        assertEquals(android.R.color.transparent, shownResource(gallery.thumbnailViews[3]));
        assertEquals(View.VISIBLE, gallery.findViewById(ViewIds.previousButton).getVisibility());
        // On the last page next hides and previous shows.
        assertEquals(View.INVISIBLE, gallery.findViewById(ViewIds.nextButton).getVisibility());

        gallery.findViewById(ViewIds.previousButton).performClick();
        // Previous returns to pictures 0 to 3.
        assertEquals(pictures[0], shownResource(gallery.thumbnailViews[0]));
        assertEquals(pictures[3], shownResource(gallery.thumbnailViews[3]));
        assertEquals(View.INVISIBLE, gallery.findViewById(ViewIds.previousButton).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(ViewIds.nextButton).getVisibility());
    }

    @Test
    public void aTappedThumbnailOpensItsPicture() throws InterruptedException {
        GalleryActivity gallery = startGallery().get();
        Intent first = tapCell(gallery, 2);
        assertEquals(PictureActivity.class.getName(), first.getComponent().getClassName());
        // PIC_NUM is a string holding the picture's index across all pages, so cell 2 on the first
        // page is picture 2.
        assertEquals("2", first.getStringExtra("PIC_NUM"));
        gallery.findViewById(ViewIds.nextButton).performClick();
        // On page two, cell 1 is picture 4 + 1 = 5.
        assertEquals("5", tapCell(gallery, 1).getStringExtra("PIC_NUM"));
    }
}
