/*
 * An ImageView that pages through drawable ids. setPictures, showNext, showPrevious and swipes all
 * go through showPicture, which sets the image and tells the page listener. A touch goes either to
 * the pinch detector or to swipe detection, never both. The pinch detector scales the view itself,
 * and zoom is kept only in the view's scaleX and scaleY.
 */
package com.twinsmedia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Shows one picture of a list at a time. A horizontal swipe pages through the pictures; while zoom
 * is enabled a pinch scales the picture instead, and disabling zoom fits it again.
 */
public class ViewSlider extends ImageView {
	private int[] pictureIds = new int[0];
	private int currentIndex = 0;
	private OnPageChangeListener onPageChangeListener = null;
	private boolean zoomEnabled = false;
	private float swipeStartX;
	/**
	 * The platform's paging slop in pixels; a swipe must travel farther than this to turn a page.
	 */
	private final int swipeDistance;
	private final ScaleGestureDetector pinchDetector;

	public ViewSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		swipeDistance = ViewConfiguration.get(context).getScaledPagingTouchSlop();
		pinchDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scales from the current X scale and applies the result to both axes, keeping the
				// aspect ratio. Pinches multiply: 2.0 and then 1.5 gives 3.0.
				float scale = getScaleX() * detector.getScaleFactor();
				setScaleX(scale);
				setScaleY(scale);
				return true;
			}
		});
	}

	/**
	 * index must lie within pictureIds; the listener is told even when the index is unchanged.
	 */
	public void setPictures(int[] pictureIds, int index) {
		this.pictureIds = pictureIds;
		showPicture(index);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void showNext() {
		// At the last picture nothing happens, so paging does not wrap around.
		if (currentIndex < pictureIds.length - 1) {
			showPicture(currentIndex + 1);
		}
	}

	public void showPrevious() {
		if (currentIndex > 0) {
			showPicture(currentIndex - 1);
		}
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		onPageChangeListener = listener;
	}

	public void setZoomEnabled(boolean enabled) {
		zoomEnabled = enabled;
		if (!enabled) {
			// Undoes any pinch scale; enabling zoom keeps the current scale.
			setScaleX(1f);
			setScaleY(1f);
		}
	}

	private void showPicture(int index) {
		currentIndex = index;
		setImageResource(pictureIds[index]);
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageChanged(index);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (zoomEnabled) {
			// While zoom is on, every touch goes to the pinch detector and swipes never page.
			return pinchDetector.onTouchEvent(event);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			swipeStartX = event.getRawX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float distance = event.getRawX() - swipeStartX;
			// A leftward drag pages forward. With a slop of 16, a drag from x=300 to x=250 gives
			// -50 and shows the next picture.
			if (distance < -swipeDistance) {
				showNext();
			} else if (distance > swipeDistance) {
				showPrevious();
			}
		}
		// Every touch is consumed, so the view keeps getting the gesture's events up to ACTION_UP.
		return true;
	}
}
