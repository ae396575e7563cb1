/*
 * Click handler for the picture screen's previous and next buttons. It moves the activity's shared
 * slider one page back when its direction is negative, and forward otherwise.
 */
package com.zalvolia.galleryviewer;

import android.view.View;

final class PictureNavListener implements View.OnClickListener
{
    final PictureActivity activity;
    /** Direction of navigation: negative for previous, otherwise next */
    private int direction;
    
    PictureNavListener(PictureActivity activity, int direction)
    {
        this.activity = activity;
        this.direction = direction;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Zero counts as forward; PictureActivity only passes -1 or 1.
        if (direction < 0) {
            activity.slider.showPrevious();
        } else {
            activity.slider.showNext();
        }
    }
}
