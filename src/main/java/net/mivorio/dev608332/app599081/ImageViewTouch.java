/*
 * Turns touch input into zoom and pan for the photo. Each event goes first to the two-finger
 * detector, whose onScale callback here turns span changes into factors for
 * ImageViewScaleListener, then to a GestureDetector driving ImageViewGestureListener. Double-tap
 * zoom alternates through zoomDirection, and zoom and fling animations are posted to the base's
 * handler.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo: a pinch goes to the two-finger detector, and taps, drags, flings and long
 * presses go to a GestureDetector.
 */
public final class ImageViewTouch extends ImageViewTouchBase implements ScaleListener
{
    final TwoFingerGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final ScaleGestureListener scaleListener;
    /** The scale the gestures last asked for. */
    float currentScale = 1F;
    /** Set by a pinch and cleared when the fingers are lifted. */
    boolean scaling;
    /** 1 while the next double tap zooms in, -1 while it zooms back out. */
    int zoomDirection = 1;

    public ImageViewTouch(Context context)
    {
        super(context);
        scaleDetector = new TwoFingerGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
        scaleListener = new ImageViewScaleListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Fed first, so isInProgress already reflects this event.
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress())
        {
            // A pager around the photo must not take the pinch for a swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // ImageViewGestureListener leaves drags and flings alone while a pinch is in progress.
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
        {
            scaling = false;
        }
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Hands the pinch on as the factor between the current and the previous span. */
    @Override
    public final boolean onScale(TwoFingerGestureDetector detector)
    {
        float previousSpan = detector.getPreviousSpan();
        // A span growing from 100 to 150 px passes 1.5; a zero previous span passes nothing and
        // returns false.
        return previousSpan > 0F && scaleListener.onScale(detector.getCurrentSpan() / previousSpan, detector.focusX, detector.focusY);
    }

    /** Doubles the scale while zooming in and there is room, otherwise goes back to fit. */
    final float nextDoubleTapScale(float scale, float maxZoom)
    {
        // From scale 1 with max 4 this gives 2 and the next tap gives 1; from 3 the doubled 6
        // exceeds 4, so it returns 1.
        if (zoomDirection == 1 && scale * 2F <= maxZoom)
        {
            zoomDirection = -1;
            return scale * 2F;
        }
        zoomDirection = 1;
        return 1F;
    }

    final void animateZoomTo(float scale, float focusX, float focusY, float durationMs)
    {
        float startScale = getScale();
        // The rate is scale change per millisecond: from 1 to 2 over 200 ms it is 0.005.
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, focusX, focusY));
    }

    /** Glides on for half a second at the given velocity in pixels per second, slowing down. */
    final void fling(float velocityX, float velocityY)
    {
        handler.post(new ScrollAnimation(this, System.currentTimeMillis(), velocityX / 2F, velocityY / 2F));
    }

    static void onLongPressHandled()
    {
        Log.d("ImageViewTouch", "long press handled");
    }
}
