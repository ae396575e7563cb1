package com.zalvolia.galleryviewer;

import android.view.View;

/**
 * Moves the thumbnail grid one page and rebinds the views and click handlers to that page's
 * pictures.
 */
final class NavClickListener implements View.OnClickListener
{
    final GalleryActivity activity;
    /** Number of pages to move by: negative for previous, positive for next */
    private int step;
    
    NavClickListener(GalleryActivity activity, int step)
    {
        this.activity = activity;
        this.step = step;
    }
    
    @Override
    public final void onClick(View v)
    {
        // pageIndex is not clamped here. Only the hidden buttons keep it in range.
        activity.pageIndex += step;
        
        /* Refresh image resources in image views */
        final int startPicIndex = activity.pageIndex * activity.columnCount * activity.rowCount;
        // First picture of the page, e.g. page 2 of a 3x2 grid starts at 2*3*2 = 12. Views past
        // the last thumbnail are cleared to transparent and lose their click handler.
        final int picCount = Math.min(GalleryActivity.thumbnailIds.length - startPicIndex, activity.thumbnailViews.length);
        {
            int k = 0;
            for (; k < picCount; k++)
            {
                activity.thumbnailViews[k].setImageResource(GalleryActivity.thumbnailIds[startPicIndex + k]);
                activity.thumbnailHandlers[k].setIndex(startPicIndex + k);
                activity.thumbnailViews[k].setOnClickListener(activity.thumbnailHandlers[k]);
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
            activity.findViewById(ViewIds.previousButton).setVisibility(View.INVISIBLE);
            activity.findViewById(ViewIds.nextButton).setVisibility(View.VISIBLE);
        }
        else
        {
            /* Check if we have enough (remaining) pictures to occupy next picture layout */
            if (GalleryActivity.pictureIds.length - startPicIndex <= activity.thumbnailViews.length)
            {
                /* Not enough pictures to fill the next view, so dont show the next button */
                activity.findViewById(ViewIds.previousButton).setVisibility(View.VISIBLE);
                // Next is hidden when the remaining pictures fit on this page, e.g. 14 pictures,
                // start 12, 6 views: 2 <= 6.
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
