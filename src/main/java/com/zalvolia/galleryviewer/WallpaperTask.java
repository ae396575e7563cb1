/*
 * Background task that sets the picture currently shown in PictureActivity's slider as the device
 * wallpaper, then shows a success or failure message. doInBackground runs setWallpaper, which
 * records any caught exception in the success flag, and onFinished picks the message from that
 * flag after the base class's own step.
 */
package com.zalvolia.galleryviewer;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.twinsmedia.util.ProgressDialogTask;
import com.twinsmedia.util.ProgressTask;
import com.twinsmedia.util.Utils;

final class WallpaperTask extends ProgressTask
{
    final PictureActivity activity;
    /**
     * Starts true and only the catch block clears it, so failure is reported only when an
     * exception was thrown.
     */
    private boolean success = true;
    
    public WallpaperTask(PictureActivity activity, ProgressDialogTask progressDialog)
    {
        super(progressDialog);
        this.activity = activity;
    }
    
    /**
     * Attempts to set the current picture as wallpaper.
     * @return always null
     */
    private Void setWallpaper()
    {
        try
        {
            /* Get the index of the current picture */
            int picIndex = activity.slider.getCurrentIndex();
            /* Get the picture */
            Bitmap b = BitmapFactory.decodeResource(activity.getResources(), GalleryActivity.getPictureId(picIndex));
            /* Set the bitmap as device wallpaper */
            WallpaperManager.getInstance(activity).setBitmap(b);
        }
        catch (Exception e)
        {
            // Any failure in the index lookup, the bitmap decode or the wallpaper call ends up
            // here, for example an index outside the picture id array.
            success = false;
        }
        return null;
    }
    
    @Override
    protected final Object doInBackground(Object... params)
    {
        return setWallpaper();
    }
    
    @Override
    protected final void onFinished(Void result)
    {
        super.onFinished(result);
        
        if (success)
            Utils.showMessage(activity, activity.getString(Strings.wallpaperSet));
        else
            Utils.showMessage(activity, activity.getString(Strings.wallpaperFailed));
    }
}
