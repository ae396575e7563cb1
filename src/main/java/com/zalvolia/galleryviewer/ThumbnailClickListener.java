/*
 * Click handler for one gallery thumbnail that opens PictureActivity with the picture index passed
 * as the string extra PIC_NUM, which PictureActivity parses back to an int. The gallery reuses
 * each handler across pages and calls setIndex to point it at the picture now shown.
 */
package com.zalvolia.galleryviewer;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

final class ThumbnailClickListener implements View.OnClickListener
{
    final GalleryActivity activity;
    private int index;
    
    ThumbnailClickListener(GalleryActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }
    
    /**
     * Assigns a new index to this click listener.
     * @param index the new index
     */
    final void setIndex(int index)
    {
        this.index = index;
    }
    
    @Override
    public final void onClick(View v)
    {
        Map<String, String> extras = new HashMap<String, String>(1);
        extras.put("PIC_NUM", String.valueOf(index));
        activity.launchActivity(PictureActivity.class, extras);
    }
}
