/*
 * Click handler that finishes the picture activity it was given; PictureActivity attaches it to
 * its close button.
 */
package com.zalvolia.galleryviewer;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
    final PictureActivity activity;
    
    CloseClickListener(PictureActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
