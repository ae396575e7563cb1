package com.zalvolia.galleryviewer;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.twinsmedia.util.ProgressDialogTask;
import com.twinsmedia.util.ProgressTask;
import com.twinsmedia.util.Utils;

/**
 * Builds the thumbnail grid views in doInBackground and attaches them to the gallery layout in
 * onFinished.
 */
final class LoadGalleryTask extends ProgressTask
{
    final GalleryActivity activity;
    
    public LoadGalleryTask(GalleryActivity activity, ProgressDialogTask progressDialog)
    {
        super(progressDialog);
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(Object... params)
    {
        RelativeLayout.LayoutParams p;
        DisplayMetrics metrics;
        
        /* Wait a short moment */
        try
        {
            // An interrupt only prints the trace. Loading carries on.
            Thread.sleep(500);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        
        /* Load picture identifiers if needed */
        if (GalleryActivity.pictureIds == null)
            GalleryActivity.pictureIds = activity.loadResourceIds(ArrayIds.pictures);
        
        /* Load thumbnail identifiers if needed */
        if (GalleryActivity.thumbnailIds == null)
            GalleryActivity.thumbnailIds = activity.loadResourceIds(ArrayIds.thumbnails);
        
        /* Get resources */
        activity.rowCount = activity.getResources().getInteger(GridResources.rows);
        activity.columnCount = activity.getResources().getInteger(GridResources.columns);
        final int horMargin = activity.getResources().getDimensionPixelSize(Dimensions.thumbnailHorizontalMargin);
        final int verMargin = activity.getResources().getDimensionPixelSize(Dimensions.thumbnailVerticalMargin);
        
        /* Get device resolution dimensions */
        {
            metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        final int displayWidth = metrics.widthPixels;
        // Usable height is the screen height minus the header, banner and footer heights.
        final int displayHeight = metrics.heightPixels - activity.getResources().getDimensionPixelSize(Dimensions.headerHeight) - activity.getResources().getDimensionPixelSize(Dimensions.bannerHeight) - activity.getResources().getDimensionPixelSize(Dimensions.footerHeight);
        
        /* Calculate image dimensions */
        final int thumbWidth = (displayWidth - horMargin * (activity.columnCount+1)) / activity.columnCount;
        // Width leaves columnCount+1 horizontal margins, e.g. (480 - 10*4)/3 = 146. Height
        // reserves two vertical margins per row, e.g. (600 - 10*2*2)/2 = 280. Integer division
        // drops the remainder.
        final int thumbHeight = (displayHeight - verMargin * 2 * activity.rowCount) / activity.rowCount;
        
        /* Initialise arrays */
        activity.thumbnailViews = new ImageView[activity.rowCount * activity.columnCount];
        activity.thumbnailHandlers = new ThumbnailClickListener[activity.rowCount * activity.columnCount];
        // One row layout may sit between each pair of rows, hence rowCount - 1. rowCount must be
        // at least 1 or this size is negative.
        activity.rowLayouts = new RelativeLayout[activity.rowCount - 1];
        
        /* Get identifiers for the image views */
        final int[] viewIds = activity.loadResourceIds(ArrayIds.thumbnailViewIds);
        // Id of the view the next row is placed BELOW: the last thumbnail of the previous row, or
        // the row layout inserted after it.
        int lastId = -1;
        // May be empty. Then no row layouts are made and rows stack directly under each other.
        final Integer[] rowLayoutIds = Utils.getResourceIds(activity, ArrayIds.rowLayoutIds);
        {
            // Runs over the grid row by row. thumbnailViewIds must hold at least
            // rowCount*columnCount distinct ids, since positioning refers to them.
            int picIndex = 0;
            for (int row = 0; row < activity.rowCount; row++)
            {
                int column = 0;
                for (; column < activity.columnCount; column++)
                {
                    /* Create layout parameters */
                    p = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
                    /* Apply margins */
                    p.setMargins(horMargin, verMargin, 0, 0);
                    
                    /* Create the new image view */
                    ImageView view = new ImageView(activity);
                    /* Set identifier to new view */
                    view.setId(viewIds[picIndex]);
                    /* Adjust view bounds to its contents */
                    view.setAdjustViewBounds(true);
                    /* Choose how the thumbnails are scaled */
                    if (activity.getString(Strings.thumbnailScaleMode).equals(activity.getString(Strings.scaleModeFitXy)))
                    {
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    else
                    {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    
                    /* Set alignment to layout */
                    if (column == 0) {
                        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    } else {
                        // Chains each view to the right of its left neighbour in the same row.
                        p.addRule(RelativeLayout.RIGHT_OF, activity.thumbnailViews[picIndex-1].getId());
                    }
                    
                    if (row == 0) {
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    } else {
                        p.addRule(RelativeLayout.BELOW, lastId);
                    }
                    // The last column's id becomes the anchor for the next row.
                    if (column == activity.columnCount - 1)
                        lastId = viewIds[picIndex];
                    
                    /* Apply layout parameters to image view */
                    view.setLayoutParams(p);
                    /* Store the image view */
                    activity.thumbnailViews[picIndex] = view;
                    
                    /* Increase picture counter */
                    picIndex++;
                }
                
                /* If have row layout resources, prepare next row layout */
                if (rowLayoutIds.length > 0 && row < activity.rowCount - 1)
                {
                    /* Add row layout after current view */
                    p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The row layout sits under the row just built, and the next row is then
                    // placed under it.
                    p.addRule(RelativeLayout.BELOW, lastId);
                    RelativeLayout rowLayout = new RelativeLayout(activity);
                    // rowLayoutIds needs at least rowCount - 1 entries when non-empty.
                    rowLayout.setId(rowLayoutIds[row]);
                    rowLayout.setLayoutParams(p);
                    activity.rowLayouts[row] = rowLayout;
                    
                    /* Based on this row layout, position next row of views */
                    lastId = rowLayoutIds[row];
                }
            }
        }
        
        /* Start at first page */
        activity.pageIndex = 0;
        
        /* Set navigation handlers */
        activity.findViewById(ViewIds.previousButton).setOnClickListener(new NavClickListener(activity, -1));
        activity.findViewById(ViewIds.nextButton).setOnClickListener(new NavClickListener(activity, 1));
        
        return null;
    }
    
    @Override
    protected final void onFinished(Void result)
    {
        RelativeLayout layout;
        
        super.onFinished(result);
        
        /* Add views contained in array to layout (dynamically) */
        layout = activity.findViewById(ViewIds.galleryLayout);
        final Integer[] rowContentLayoutIds = Utils.getResourceIds(activity, ArrayIds.rowContentLayouts);
        for (int i = 0; i < activity.thumbnailViews.length; i++)
        {
            // Before the first view of each row after the first, the row layout, where one was
            // made, is added so its id exists for the views placed BELOW it. E.g. with 3 columns,
            // i=3 gives rlIndex 0 and i=6 gives rlIndex 1.
            if (activity.rowLayouts.length > 0 && i != 0 && i % activity.columnCount == 0
                    && activity.rowLayouts[i / activity.columnCount - 1] != null)
            {
                int rlIndex = i / activity.columnCount - 1;
                final RelativeLayout rl = activity.rowLayouts[rlIndex];
                layout.addView(rl);
                // rowContentLayouts must have an entry for every row layout.
                activity.getLayoutInflater().inflate(rowContentLayoutIds[rlIndex], rl);
            }
            // The handler index starts as the grid position and is overwritten below with the
            // picture index.
            activity.thumbnailHandlers[i] = new ThumbnailClickListener(activity, i);
            activity.thumbnailViews[i].setOnClickListener(activity.thumbnailHandlers[i]);
            layout.addView(activity.thumbnailViews[i]);
        }
        
        /* Load thumbnails from thumbnail ID array into the previously created views */
        final int startPicIndex = 0;
        // Fills only as many views as there are thumbnails. E.g. 5 thumbnails and 6 views leave
        // one view transparent, with no click handler.
        final int picCount = Math.min(GalleryActivity.thumbnailIds.length - startPicIndex, activity.thumbnailViews.length);
        {
            int k = 0;
            for (; k < picCount; k++)
            {
                activity.thumbnailViews[k].setImageResource(GalleryActivity.thumbnailIds[startPicIndex + k]);
                activity.thumbnailHandlers[k].setIndex(startPicIndex + k);
            }
            for (; k < activity.thumbnailViews.length; k++)
            {
                activity.thumbnailViews[k].setImageResource(android.R.color.transparent);
                activity.thumbnailViews[k].setOnClickListener(null);
            }
        }
        
        /* Check if we need to set button states for the first view */
        if (startPicIndex == 0)
        {
            // startPicIndex is fixed at 0 here, so only this branch runs on load. Next shows only
            // when the pictures fill more than one page.
            activity.findViewById(ViewIds.previousButton).setVisibility(View.INVISIBLE);
            activity.findViewById(ViewIds.nextButton).setVisibility(GalleryActivity.pictureIds.length > activity.thumbnailViews.length ? View.VISIBLE : View.INVISIBLE);
        }
        else
        {
            /* Check if we have enough (remaining) pictures to occupy next picture layout */
            if (GalleryActivity.pictureIds.length - startPicIndex <= activity.thumbnailViews.length)
            {
                /* Not enough pictures to fill the next view, so dont show the next button */
                activity.findViewById(ViewIds.previousButton).setVisibility(View.VISIBLE);
                activity.findViewById(ViewIds.nextButton).setVisibility(View.INVISIBLE);
            }
            else
            {
                /* We have enough pictures to fill another page, so show the next button */
                activity.findViewById(ViewIds.previousButton).setVisibility(View.VISIBLE);
                activity.findViewById(ViewIds.nextButton).setVisibility(View.VISIBLE);
            }
        }
    }
}
