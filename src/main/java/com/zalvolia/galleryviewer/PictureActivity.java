package com.zalvolia.galleryviewer;

import android.os.Bundle;
import android.view.View;

import com.landavio.activities.LandaVioMAdserveActivity;
import com.twinsmedia.util.ProgressDialogTask;
import com.twinsmedia.views.OnPageChangeListener;
import com.twinsmedia.views.ViewSlider;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen viewer. It reads picture ids from GalleryActivity's static arrays, so it relies on
 * the gallery having loaded them in this process.
 */
public class PictureActivity extends LandaVioMAdserveActivity implements OnPageChangeListener
{
    ViewSlider slider;
    private int pictureCount;
    private boolean zoomed = false;
    
    /**
     * Sets the visibilities of the view navigation layouts.
     * @param visibility1 the visibility of the 'previous' layout
     * @param visibility2 the visibility of the 'next' layout
     */
    private void setNavVisibility(int visibility1, int visibility2)
    {
        findViewById(ViewIds.previousButton).setVisibility(visibility1);
        findViewById(ViewIds.nextButton).setVisibility(visibility2);
    }
    
    /**
     * Updates the visibility of the view navigation buttons.
     * @param pageIndex the index of the page
     */
    private void updateNavButtons(int pageIndex)
    {
        // The first-picture check comes before the last-picture check, so a lone picture (index 0)
        // takes the first branch.
        if (pageIndex == 0)
        {
            /* First picture */
            setNavVisibility(View.INVISIBLE, View.VISIBLE);
        }
        else if (pageIndex == pictureCount - 1)
        {
            /* Last picture */
            setNavVisibility(View.VISIBLE, View.INVISIBLE);
        }
        else
        {
            /* All other pictures */
            setNavVisibility(View.VISIBLE, View.VISIBLE);
        }
    }
    
    /**
     * Called when the page of the view slider is changed.
     * @param pageIndex the index of the new page
     */
    @Override
    public final void onPageChanged(int pageIndex)
    {
        // Keeps the buttons in step however the page changed, whether by swipe or by the buttons.
        updateNavButtons(pageIndex);
    }
    
    /**
     * Called when the wallpaper button is clicked.
     * @param v the view that was clicked
     */
    public void onBtnWallpaperClick(View v)
    {
        /* Start setting the wallpaper in an asynchronous task */
        ProgressDialogTask progressDialog = new ProgressDialogTask(this, getString(Strings.settingWallpaper));
        progressDialog.execute(0);
        new WallpaperTask(this, progressDialog).execute(0);
    }
    
    /**
     * Called when the zoom button is clicked.
     * @param v the view that was clicked
     */
    public void onBtnZoomClick(View v)
    {
        // The zoom flag, the button icon and the slider state are toggled together so they never
        // disagree.
        zoomed = !zoomed;
        v.setBackgroundResource(zoomed ? ZoomIcons.zoomOnIcon : ZoomIcons.zoomOffIcon);
        slider.setZoomEnabled(zoomed);
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Map layouts;
        int index;
        View v;
        
        /* mAdserve */
        layouts = new HashMap(3);
        layouts.put(getString(Strings.adKeyMain), AdSettings.pictureMain);
        layouts.put(getString(Strings.adKeyTop), AdSettings.pictureTop);
        layouts.put(getString(Strings.adKeyBottom), AdSettings.pictureBottom);
        // The map gives each of the three part keys this screen's layout for that part.
        initLayout(savedInstanceState, layouts);
        
        /* Get picture number from the extras */
        index = Integer.valueOf(getIntent().getStringExtra("PIC_NUM"));
        
        /* Get the picture count */
        pictureCount = GalleryActivity.getPictureCount();
        
        /* Find the view slider */
        slider = findViewById(ViewIds.viewSlider);
        
        /* Load pictures into view slider and set the current displayed page */
        slider.setPictures(GalleryActivity.getPictureIds(), index);
        
        /* Set the listener that's called on page change */
        slider.setOnPageChangeListener(this);
        
        /* Show close button and set its listener */
        v = findViewById(ViewIds.closeButton);
        v.setVisibility(View.VISIBLE);
        // Closing finishes only this activity.
        v.setOnClickListener(new CloseClickListener(this));
        
        /* Set listeners for previous and next buttons */
        findViewById(ViewIds.previousButton).setOnClickListener(new PictureNavListener(this, -1));
        // These move the slider one page. The buttons are refreshed through onPageChanged, not
        // here.
        findViewById(ViewIds.nextButton).setOnClickListener(new PictureNavListener(this, 1));
        
        /* Update view navigation buttons */
        updateNavButtons(index);
    }
}
