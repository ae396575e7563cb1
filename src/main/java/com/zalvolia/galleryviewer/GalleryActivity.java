package com.zalvolia.galleryviewer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.landavio.activities.LandaVioMAdserveActivity;
import com.twinsmedia.util.ProgressDialogTask;

import java.util.HashMap;
import java.util.Map;

public class GalleryActivity extends LandaVioMAdserveActivity
{
    /**
     * Shared by every activity in the process. These stay null until LoadGalleryTask fills them,
     * so getPictureId, getPictureIds and getPictureCount must not run before the gallery has
     * loaded.
     */
    static int[] pictureIds = null;
    static int[] thumbnailIds = null;
    int rowCount;
    int columnCount;
    ImageView[] thumbnailViews = null;
    ThumbnailClickListener[] thumbnailHandlers = null;
    RelativeLayout[] rowLayouts = null;
    /**
     * Zero-based page of the thumbnail grid. It is reset to 0 on load and moved by
     * NavClickListener.
     */
    int pageIndex;
    
    /**
     * Gets the picture identifier for the picture specified by the given index.
     * @param index the index of the picture (0-based)
     * @return the picture identifier
     */
    static int getPictureId(int index)
    {
        return pictureIds[index];
    }
    
    /**
     * Sets the visibilities of the navigation layouts.
     * @param visibility1 the visibility of the 'previous' layout
     * @param visibility2 the visibility of the 'next' layout
     */
    private void setNavVisibility(int visibility1, int visibility2)
    {
        findViewById(ViewIds.previousButton).setVisibility(visibility1);
        findViewById(ViewIds.nextButton).setVisibility(visibility2);
    }
    
    /**
     * Gets all picture identifiers.
     * @return the picture identifiers
     */
    static int[] getPictureIds()
    {
        return pictureIds;
    }
    
    /**
     * Gets the number of pictures.
     * @return the number of pictures
     */
    static int getPictureCount()
    {
        return pictureIds.length;
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Map layouts;
        
        /* mAdserve */
        layouts = new HashMap(3);
        layouts.put(getString(Strings.adKeyMain), AdSettings.galleryMain);
        layouts.put(getString(Strings.adKeyTop), AdSettings.galleryTop);
        layouts.put(getString(Strings.adKeyBottom), AdSettings.galleryBottom);
        initLayout(savedInstanceState, layouts);
        
        /* Hide the picture options */
        findViewById(ViewIds.pictureOptions).setVisibility(View.INVISIBLE);
        
        /* Start loading the gallery in an asynchronous task */
        ProgressDialogTask progressDialog = new ProgressDialogTask(this);
        // The dialog task is started first and then handed to the load task, which ends it in
        // onFinished.
        progressDialog.execute(0);
        new LoadGalleryTask(this, progressDialog).execute(0);
    }
}
